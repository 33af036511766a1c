/*
 * Sends each message to an unbounded in-memory queue, which is looked up by name in one shared map
 * or created on first use. A sender and a listener that name the same queue therefore meet,
 * whichever comes first, and sendStrMsg returns Result.getSuc() every time.
 */
package com.calnelor.phoenix.sqs;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import net.wicp.tams.common.Result;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the maker's Amazon SQS sender (stubs/): the queues are held in this process. A
 * message stays on its queue until a {@link BaseSQSListener} of that queue takes it.
 */
public class SQSSender {
    private static final Logger logger = LoggerFactory.getLogger(SQSSender.class);
    private static final Map<String, BlockingQueue<Message>> QUEUES = new ConcurrentHashMap<>();

    public static Result sendStrMsg(String queueName, String messageBody, Map<String, String> attributes, boolean printLog) {
        Message message = new Message(UUID.randomUUID().toString(), attributes, messageBody);
        queue(queueName).add(message);
        if (printLog) {
            logger.info("send message to queue {}, messageId = {}, attributes = {}, messageBody = {}",
                    queueName, message.getMessageId(), attributes, messageBody);
        }
        return Result.getSuc();
    }

    public static BlockingQueue<Message> queue(String queueName) {
        return QUEUES.computeIfAbsent(queueName, name -> new LinkedBlockingQueue<>());
    }

    public static class Message {
        private final String messageId;
        private final Map<String, String> attributes;
        private final String body;

        Message(String messageId, Map<String, String> attributes, String body) {
            this.messageId = messageId;
            this.attributes = attributes;
            this.body = body;
        }

        public String getMessageId() {
            return messageId;
        }

        public Map<String, String> getAttributes() {
            return attributes;
        }

        public String getBody() {
            return body;
        }
    }
}
