package com.calnelor.phoenix.split;

import com.calnelor.xplat.aws.spring.annotation.EnableAwsClient;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.context.annotation.ComponentScan;

/**
 * DataSource auto-configuration is excluded, so the app starts without a configured JDBC data
 * source. The scan covers all of com.calnelor, not just this package.
 */
@SpringBootApplication(
        exclude = {DataSourceAutoConfiguration.class}
)
@EnableAwsClient(packages="com.calnelor.phoenix.split.listener")
@ComponentScan("com.calnelor")
public class SplitServiceApplication {

    public static void main(String[] args) {
        SpringApplication.run(SplitServiceApplication.class, args);
    }
}
