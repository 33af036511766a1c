/*
 * The bill and the rule of one split request. A request that leaves out both fails with a "must
 * not be null" message for each.
 */
package com.calnelor.phoenix.split.model;

import javax.validation.constraints.NotNull;

public class SplitRequestBody {
    @NotNull
    private BillInfo billInfo;
    @NotNull
    private SplitRule rule;

    public BillInfo getBillInfo() {
        return billInfo;
    }

    public void setBillInfo(BillInfo billInfo) {
        this.billInfo = billInfo;
    }

    public SplitRule getRule() {
        return rule;
    }

    public void setRule(SplitRule rule) {
        this.rule = rule;
    }
}
