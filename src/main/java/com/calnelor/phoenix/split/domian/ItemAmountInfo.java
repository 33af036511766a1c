/*
 * Holds the four amounts that splitting an item divides into parts. A part's amountWithoutTax is
 * its share of the net amount plus its share of the discount, so amountWithoutTax less
 * discountWithoutTax is the part's net amount.
 */
package com.calnelor.phoenix.split.domian;

import java.math.BigDecimal;

/**
 * The amounts of a bill item, which a split divides.
 */
public class ItemAmountInfo {
    /**
     * Gross amount before tax and discount. The parts of a split item add back exactly to the
     * item's value.
     */
    private BigDecimal amountWithoutTax;
    private BigDecimal discountWithoutTax;
    private BigDecimal taxAmount;
    /**
     * Split like the amounts, at a scale of at least two, so an item of quantity 3 split in three
     * gives 1.00 per part.
     */
    private BigDecimal quantity;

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

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }
}
