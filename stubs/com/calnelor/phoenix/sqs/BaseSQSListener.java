package com.calnelor.phoenix.sqs;

import com.calnelor.xplat.aws.spring.annotation.SQSListener;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.core.annotation.AnnotationUtils;

/**
 * Stand-in for the maker's SQS listener base (stubs/): a listener bean takes the messages of the
 * queue in its {@link SQSListener}, held in this process by {@link SQSSender}, on a thread of its
 * own and hands each to onMessage.
 */
public abstract class BaseSQSListener implements InitializingBean, DisposableBean {
    private final Logger logger = LoggerFactory.getLogger(BaseSQSListener.class);
    private Thread consumer;

    public abstract boolean onMessage(String messageId, Map headers, String messageBody);

    @Override
    public void afterPropertiesSet() {
        SQSListener listener = AnnotationUtils.findAnnotation(getClass(), SQSListener.class);
        consumer = new Thread(() -> {
            while (true) {
                try {
                    SQSSender.Message message = SQSSender.queue(listener.queueName()).take();
                    onMessage(message.getMessageId(), listener.attributeAll() ? message.getAttributes() : new HashMap<>(), message.getBody());
                } catch (InterruptedException e) {
                    return;
                } catch (RuntimeException e) {
                    logger.error("queue {} listener fail", listener.queueName(), e);
                }
            }
        }, "sqs-" + listener.queueName());
        consumer.setDaemon(true);
        consumer.start();
    }

    @Override
    public void destroy() {
        consumer.interrupt();
    }
}
