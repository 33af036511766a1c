/*
 * Adds the split result, the pre-invoices and the split information, to BaseResponse's fields.
 */
package com.calnelor.phoenix.split.model;

import com.calnelor.xplatframework.apimodel.BaseResponse;

public class SplitResponse extends BaseResponse {
    private SplitInfoResult result;

    public SplitInfoResult getResult() {
        return result;
    }

    public void setResult(SplitInfoResult result) {
        this.result = result;
    }
}
