/*
 * Mutable holder for the limits applied to one split group: an amount cap, an item mode string, a
 * line cap and an item order.
 */
package com.calnelor.phoenix.split.domian;

import com.calnelor.phoenix.split.constant.InvoiceItemOrder;

import java.math.BigDecimal;

public class SplitGroupLimit {
    private BigDecimal limitAmount;
    private String invoiceItemMode;
    /**
     * An instance whose setters were never called reports 0 here and null for the amount, mode and
     * order fields.
     */
    private int limitLine;
    private InvoiceItemOrder invoiceItemOrder;

    public BigDecimal getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(BigDecimal limitAmount) {
        this.limitAmount = limitAmount;
    }

    public String getInvoiceItemMode() {
        return invoiceItemMode;
    }

    public void setInvoiceItemMode(String invoiceItemMode) {
        this.invoiceItemMode = invoiceItemMode;
    }

    public int getLimitLine() {
        return limitLine;
    }

    public void setLimitLine(int limitLine) {
        this.limitLine = limitLine;
    }

    public InvoiceItemOrder getInvoiceItemOrder() {
        return invoiceItemOrder;
    }

    public void setInvoiceItemOrder(InvoiceItemOrder invoiceItemOrder) {
        this.invoiceItemOrder = invoiceItemOrder;
    }
}
