/*
 * Accepts a create-pre-invoice request under /ms/api/v1/split/, which places it in the api-v1
 * Swagger group, and queues it as JSON on the SQS queue phoenix-split-request instead of
 * processing it during the request. The response reports only whether the message was queued, not
 * any pre-invoice result.
 */
package com.calnelor.phoenix.split.controller;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.calnelor.phoenix.split.api.PreInvoiceGenerateApi;
import com.calnelor.phoenix.split.model.CreatePreInvoiceParam;
import com.calnelor.phoenix.split.model.CreatePreInvoiceResponse;
import com.calnelor.phoenix.sqs.SQSSender;
import com.calnelor.xplatframework.apimodel.BaseResponse;

import net.wicp.tams.common.Result;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/ms/api/v1/split/")
public class PreInvoiceGenerateController implements PreInvoiceGenerateApi {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public CreatePreInvoiceResponse sendMsg(@RequestBody CreatePreInvoiceParam createPreInvoiceParam) {
        // A failed send answers Fail with the send's message, so callers know the request was not queued.
        Result result = SQSSender.sendStrMsg("phoenix-split-request", JSON.toJSONString(createPreInvoiceParam), Maps.newHashMap(), true);
        // The whole send result is logged as JSON, on success and failure alike.
        logger.info("result = {}", JSON.toJSONString(result));
        CreatePreInvoiceResponse response = new CreatePreInvoiceResponse();
        response.setCode(result.isSuc() ? BaseResponse.OK : BaseResponse.Fail);
        // On success the message stays null, leaving the code as the only signal.
        response.setMessage(result.isSuc() ? null : result.getMessage());
        return response;
    }
}
