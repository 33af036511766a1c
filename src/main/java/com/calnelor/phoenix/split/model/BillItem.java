/*
 * Adds goods data to the inherited amounts. When an item is split, each part copies these fields
 * from the original and then takes its own amounts.
 */
package com.calnelor.phoenix.split.model;

import com.calnelor.phoenix.split.domian.ItemAmountInfo;

import java.math.BigDecimal;

/**
 * A bill item: its goods and its amounts.
 */
public class BillItem extends ItemAmountInfo {
    private String goodsName;
    /**
     * A code in HBBM_SET puts the item in the oil group and any other code puts it in the normal
     * group; the two groups never share a pre-invoice.
     */
    private String goodsTaxCode;
    private BigDecimal taxRate;
    /**
     * Kept unchanged on every part of a split item, not recomputed from the part's quantity.
     */
    private BigDecimal unitPrice;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsTaxCode() {
        return goodsTaxCode;
    }

    public void setGoodsTaxCode(String goodsTaxCode) {
        this.goodsTaxCode = goodsTaxCode;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }
}
