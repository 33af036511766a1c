/*
 * Consumes split requests from a queue, turns the bill and rule in each JSON body into
 * pre-invoices through Bill2PreInvoiceService, and publishes a success or failure response to the
 * result queue. Parsing, validation and conversion share one try block, so any exception becomes a
 * Fail response instead of escaping, and the result message is sent in both cases. Batch headers
 * from the request are copied onto the outgoing message so the receiver can match it to its
 * request.
 */
package com.calnelor.phoenix.split.listener;

import com.alibaba.fastjson.JSON;
import com.google.common.base.Stopwatch;
import com.calnelor.phoenix.split.model.BillInfo;
import com.calnelor.phoenix.split.model.SplitExtInfo;
import com.calnelor.phoenix.split.model.SplitInfoResult;
import com.calnelor.phoenix.split.model.SplitPreInvoiceInfo;
import com.calnelor.phoenix.split.model.SplitRequestBody;
import com.calnelor.phoenix.split.model.SplitResponse;
import com.calnelor.phoenix.split.model.SplitRule;
import com.calnelor.phoenix.split.service.impl.Bill2PreInvoiceService;
import com.calnelor.phoenix.sqs.BaseSQSListener;
import com.calnelor.phoenix.sqs.SQSSender;
import com.calnelor.xplat.aws.spring.annotation.SQSListener;
import com.calnelor.xplatframework.apimodel.BaseResponse;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * desc: 拆票任务接收消息器
 *
 **/
@SQSListener(queueName = "phoenix-split-request", attributeAll = true)
public class SplitRequestListener extends BaseSQSListener {
    private Logger logger = LoggerFactory.getLogger(SplitRequestListener.class);

    @Autowired
    private Bill2PreInvoiceService bill2PreInvoiceService;

    @Override
    public boolean onMessage(String messageId, Map headers, String messageBody) {
        Date startTime = new Date();
        Object txId = headers.get("txId");
        // StringUtils.isEmpty treats both null and an empty string as empty, so a missing or blank
        // txId header falls back to the message id.
        String traceId = StringUtils.isEmpty(txId) ? messageId : txId.toString();
        String originalName = Thread.currentThread().getName();
        // The thread is renamed so log lines carry the trace id, and the finally block restores
        // the name so it does not carry over to later work on this thread.
        Thread.currentThread().setName("split-" + traceId);
        Stopwatch stopwatch = Stopwatch.createStarted();
        logger.info("consumer split message, messageId = {}, header = {}, messageBody = {}", messageId, headers, messageBody);
        SplitResponse splitResponse = new SplitResponse();
        try {
            SplitRequestBody splitRequestBody = JSON.parseObject(messageBody, SplitRequestBody.class);
            // Runs bean validation before any field is read; a violation throws
            // IllegalArgumentException, which the catch below reports as a Fail response.
            this.validate(splitRequestBody);
            BillInfo billInfo = splitRequestBody.getBillInfo();
            SplitRule rule = splitRequestBody.getRule();
            List<SplitPreInvoiceInfo> splitPreInvoiceInfoList = bill2PreInvoiceService.createPreInvoiceFromBill(billInfo, rule);
            splitResponse.setCode(BaseResponse.OK);
            SplitInfoResult result = new SplitInfoResult();
            result.setPreInvoiceInfoList(splitPreInvoiceInfoList);
            // Records how many pre-invoices were produced, along with the start and end times of
            // this conversion.
            SplitExtInfo splitExtInfo = new SplitExtInfo(splitPreInvoiceInfoList.size(), startTime, new Date());
            result.setSplitExtInfo(splitExtInfo);
            splitResponse.setResult(result);
        } catch (Exception e) {
            logger.error("consumer split message fail!", e);
            splitResponse.setCode(BaseResponse.Fail);
            // The exception message may be null, so a failure response can arrive without any
            // message text.
            splitResponse.setMessage(e.getMessage());
        } finally {
            Thread.currentThread().setName(originalName);
        }
        Map<String, String> properties = new HashMap<>();
        properties.put("messageId", messageId);
        // String concatenation writes the text null when the txId header is absent.
        properties.put("txId", txId + "");
        // Missing headers default to the string 0, except txIdIsLastBatchNo, which stays null.
        properties.put("batchNo", Objects.isNull(headers.get("batchNo")) ? "0" : headers.get("batchNo").toString());
        properties.put("txIdIsLastBatchNo", Objects.isNull(headers.get("txIdIsLastBatchNo")) ? null : headers.get("txIdIsLastBatchNo").toString());
        properties.put("txIdStartTime", Objects.isNull(headers.get("txIdStartTime")) ? "0" : headers.get("txIdStartTime").toString());
        properties.put("batchNoStartTime", Objects.isNull(headers.get("batchNoStartTime")) ? "0" : headers.get("batchNoStartTime").toString());
        SQSSender.sendStrMsg("phoenix-split-result", JSON.toJSONString(splitResponse), properties, true);
        logger.info("consumer id = {} split message, elapsed time = {} ms", messageId,stopwatch.elapsed().toMillis());
        // Returns true once the response is sent, whether the split succeeded or failed; an
        // exception thrown by the send itself is not caught here.
        return true;
    }

    private void validate(final SplitRequestBody splitRequestBody) {
        ValidatorFactory factory = Validation.buildDefaultValidatorFactory();
        Validator validator = factory.getValidator();
        Set<ConstraintViolation<SplitRequestBody>> validateResult = validator.validate(splitRequestBody);
        if (!CollectionUtils.isEmpty(validateResult)) {
            StringBuilder sb = new StringBuilder();
            for (ConstraintViolation<SplitRequestBody> constraintViolation : validateResult) {
                // Each violation becomes [path-message] followed by a comma, so two violations
                // give [a-x],[b-y] once the trailing comma is removed below.
                sb.append("[").append(constraintViolation.getPropertyPath()).append("-").append(constraintViolation.getMessage()).append("]").append(",");
            }
            // This is reached only with at least one violation, so there is always a comma to
            // delete.
            sb.deleteCharAt(sb.lastIndexOf(","));
            throw new IllegalArgumentException(sb.toString());
        }
    }
}
