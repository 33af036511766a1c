package com.calnelor.xplat.aws.spring.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the maker's SQS listener annotation (stubs/). A class marked with it, in a package
 * that {@link EnableAwsClient} names, becomes a bean that reads the queue held in this process
 * under queueName; with attributeAll the message attributes reach it as headers.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface SQSListener {
    String queueName();

    boolean attributeAll() default false;
}
