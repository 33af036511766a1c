/*
 * createPreInvoice fills it by copying the bill's properties, then setting the items, the mode and
 * the three sums. No setter recomputes the sums, so changing the items afterwards leaves them
 * stale.
 */
package com.calnelor.phoenix.split.model;

import java.math.BigDecimal;

/**
 * One pre-invoice: the bill's header, the item mode of its group, its items and their sums.
 */
public class SplitPreInvoiceInfo extends BillInfo {
    /**
     * Copied from the rule, so it is the same for every pre-invoice of one call.
     */
    private String invoiceItemMode;
    /**
     * The sum of the items' amountWithoutTax, starting from zero; two items of 10 give 20.
     */
    private BigDecimal amountWithoutTax;
    private BigDecimal discountWithoutTax;
    private BigDecimal taxAmount;

    public String getInvoiceItemMode() {
        return invoiceItemMode;
    }

    public void setInvoiceItemMode(String invoiceItemMode) {
        this.invoiceItemMode = invoiceItemMode;
    }

    public BigDecimal getAmountWithoutTax() {
        return amountWithoutTax;
    }

    public void setAmountWithoutTax(BigDecimal amountWithoutTax) {
        this.amountWithoutTax = amountWithoutTax;
    }

    public BigDecimal getDiscountWithoutTax() {
        return discountWithoutTax;
    }

    public void setDiscountWithoutTax(BigDecimal discountWithoutTax) {
        this.discountWithoutTax = discountWithoutTax;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }
}
