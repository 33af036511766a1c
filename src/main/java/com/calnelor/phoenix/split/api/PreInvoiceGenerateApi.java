/*
 * Declares the one POST endpoint, sendMsg, which takes the bill and its split rule as a JSON
 * request body and answers with a CreatePreInvoiceResponse.
 */
package com.calnelor.phoenix.split.api;

import com.calnelor.phoenix.split.model.CreatePreInvoiceParam;
import com.calnelor.phoenix.split.model.CreatePreInvoiceResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

public interface PreInvoiceGenerateApi {
    /**
     * Queues the bill and its split rule on phoenix-split-request.
     */
    @PostMapping("sendMsg")
    CreatePreInvoiceResponse sendMsg(@RequestBody CreatePreInvoiceParam createPreInvoiceParam);
}
