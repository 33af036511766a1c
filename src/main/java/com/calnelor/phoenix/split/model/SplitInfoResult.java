/*
 * Pairs the pre-invoices of one split with their count and timing.
 */
package com.calnelor.phoenix.split.model;

import java.util.List;

public class SplitInfoResult {
    /**
     * Kept in the order createPreInvoice builds them: by split-code group, then by key group, then
     * in packing order.
     */
    private List<SplitPreInvoiceInfo> preInvoiceInfoList;
    private SplitExtInfo splitExtInfo;

    public List<SplitPreInvoiceInfo> getPreInvoiceInfoList() {
        return preInvoiceInfoList;
    }

    public void setPreInvoiceInfoList(List<SplitPreInvoiceInfo> preInvoiceInfoList) {
        this.preInvoiceInfoList = preInvoiceInfoList;
    }

    public SplitExtInfo getSplitExtInfo() {
        return splitExtInfo;
    }

    public void setSplitExtInfo(SplitExtInfo splitExtInfo) {
        this.splitExtInfo = splitExtInfo;
    }
}
