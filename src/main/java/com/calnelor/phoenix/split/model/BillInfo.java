/*
 * Carries one bill: header fields, which createPreInvoice copies into each pre-invoice with
 * BeanUtils.copyProperties, and the items list, which the item processes replace before packing.
 */
package com.calnelor.phoenix.split.model;

import java.util.List;

/**
 * The bill's header, carried to each of its pre-invoices, and its items.
 */
public class BillInfo {
    /**
     * Copied unchanged to every pre-invoice, so all pre-invoices of one bill carry the same bill
     * number.
     */
    private String billNo;
    private String sellerName;
    private String sellerTaxNo;
    private String purchaserName;
    private String purchaserTaxNo;
    /**
     * Bill2PreInvoiceService sets this to the processed list before generation. createPreInvoice
     * iterates it directly, so a null list ends in a NullPointerException.
     */
    private List<BillItem> items;

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getSellerTaxNo() {
        return sellerTaxNo;
    }

    public void setSellerTaxNo(String sellerTaxNo) {
        this.sellerTaxNo = sellerTaxNo;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public String getPurchaserTaxNo() {
        return purchaserTaxNo;
    }

    public void setPurchaserTaxNo(String purchaserTaxNo) {
        this.purchaserTaxNo = purchaserTaxNo;
    }

    public List<BillItem> getItems() {
        return items;
    }

    public void setItems(List<BillItem> items) {
        this.items = items;
    }
}
