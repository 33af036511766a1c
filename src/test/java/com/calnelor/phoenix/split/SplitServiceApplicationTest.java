/*
 * Tests the service end to end over HTTP. Each test posts a JSON request to sendMsg, checks that
 * the immediate answer is OK, and then waits up to ten seconds for the split's answer on the
 * result queue.
 */
package com.calnelor.phoenix.split;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calnelor.phoenix.sqs.SQSSender;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

/**
 * The POST queues the request, the listener splits it and the response lands on
 * phoenix-split-result.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class SplitServiceApplicationTest {
    /**
     * Two paper items under a 1000 limit. The 300 item stays whole, and 2500 nets 2500, so it
     * splits into three parts: 833.33, 833.33 and 833.34.
     */
    private static final String BILL = "{'billNo':'B1','items':["
            + "{'goodsName':'Paper','goodsTaxCode':'1060201070000000000','taxRate':0.13,'quantity':10,'unitPrice':30,'amountWithoutTax':300,'discountWithoutTax':0,'taxAmount':39},"
            + "{'goodsName':'Ink','goodsTaxCode':'1060201070000000000','taxRate':0.13,'quantity':1,'unitPrice':2500,'amountWithoutTax':2500,'discountWithoutTax':0,'taxAmount':325}]}";

    @Autowired
    private TestRestTemplate restTemplate;

    @BeforeEach
    void clearResults() {
        // Empties the result queue, so a poll cannot pick up an answer left over from an earlier
        // test.
        SQSSender.queue("phoenix-split-result").clear();
    }

    private JSONObject split(String request) throws InterruptedException {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // Parsing and re-serializing turns the single-quoted literals into standard JSON for the
        // request body.
        String body = JSON.parseObject(request).toJSONString();
        JSONObject answer = restTemplate.postForObject("/ms/api/v1/split/sendMsg", new HttpEntity<>(body, headers), JSONObject.class);
        // This answer only confirms that the request was queued. Even the empty request gets OK
        // here and fails later on the result queue.
        assertEquals("OK", answer.getString("code"));
        return JSON.parseObject(SQSSender.queue("phoenix-split-result").poll(10, TimeUnit.SECONDS).getBody());
    }

    @Test
    void billIsSplitIntoPreInvoices() throws InterruptedException {
        JSONObject response = split("{'billInfo':" + BILL + ",'rule':{'itemSort':'0','limitAmount':1000,'limitLine':8}}");
        assertEquals("OK", response.getString("code"));
        // 300 alone, then 2500 in three parts below 1000
        assertEquals(4, response.getJSONObject("result").getJSONObject("splitExtInfo").getIntValue("count"));
        // The last pre-invoice, holding the third part, still carries B1 because every pre-invoice
        // copies the bill's header.
        assertEquals("B1", response.getJSONObject("result").getJSONArray("preInvoiceInfoList").getJSONObject(3).getString("billNo"));
    }

    @Test
    void badRequestsEndInFail() throws InterruptedException {
        JSONObject response = split("{}");
        assertEquals("Fail", response.getString("code"));
        // Expects the message to report both missing @NotNull fields, billInfo and rule.
        assertEquals(2, response.getString("message").split("must not be null").length - 1);

        // The bill is valid, but InvoiceItemOrder.fromValue knows only 0 and 1, and its exception
        // text becomes the response message.
        response = split("{'billInfo':" + BILL + ",'rule':{'itemSort':'9','limitAmount':1000,'limitLine':8}}");
        assertEquals("Fail", response.getString("code"));
        assertEquals("rule.itemSort = [9] is illegal", response.getString("message"));
    }
}
