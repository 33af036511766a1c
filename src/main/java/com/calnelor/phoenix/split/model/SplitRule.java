package com.calnelor.phoenix.split.model;

import java.math.BigDecimal;
import java.util.List;

public class SplitRule {
    /**
     * The invoiceItemMode that puts a pre-invoice's items on a sales list; any other puts them on
     * the invoice itself.
     */
    public static final String SALES_LIST = "salesList";

    /**
     * An {@link com.calnelor.phoenix.split.constant.InvoiceItemOrder} value.
     */
    private String itemSort;
    /**
     * BillItem properties whose values keep items apart.
     */
    private List<String> splitFiledList;
    /**
     * An {@link com.calnelor.phoenix.split.constant.InvoiceType} code.
     */
    private String invoiceType;
    private BigDecimal limitAmount;
    private int limitLine;
    private String invoiceItemMode;

    public String getItemSort() {
        return itemSort;
    }

    public void setItemSort(String itemSort) {
        this.itemSort = itemSort;
    }

    public List<String> getSplitFiledList() {
        return splitFiledList;
    }

    public void setSplitFiledList(List<String> splitFiledList) {
        this.splitFiledList = splitFiledList;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public BigDecimal getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(BigDecimal limitAmount) {
        this.limitAmount = limitAmount;
    }

    public int getLimitLine() {
        return limitLine;
    }

    public void setLimitLine(int limitLine) {
        this.limitLine = limitLine;
    }

    public String getInvoiceItemMode() {
        return invoiceItemMode;
    }

    public void setInvoiceItemMode(String invoiceItemMode) {
        this.invoiceItemMode = invoiceItemMode;
    }
}
