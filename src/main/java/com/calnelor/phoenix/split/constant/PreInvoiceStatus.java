/*
 * Pre-invoice lifecycle states, each stored as a byte code from 0 (DELETE) to 8 (SPLIT_CHANGING),
 * with reverse lookup from the stored byte.
 */
package com.calnelor.phoenix.split.constant;

public enum PreInvoiceStatus {

    DELETE((byte)0),
    BE_CONFIRMED((byte)1),
    CHANGED((byte)2),
    PURCHASER_CONFIRMING((byte)3),
    SELLER_CONFIRMING((byte)4),
    PENDING_INVOICE((byte)5),
    MAKE_OUT_ING((byte)6),
    INVOICED((byte)7),
    SPLIT_CHANGING((byte)8);
    private byte value;

    private PreInvoiceStatus(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return this.value;
    }

    /**
     * Linear scan over the nine constants; any other byte, such as 9 or -1, throws
     * IllegalArgumentException without a message.
     */
    public static PreInvoiceStatus fromValue(byte value) {
        for (PreInvoiceStatus preInvoiceStatus : values()) {
            if (preInvoiceStatus.value == value) {
                return preInvoiceStatus;
            }
        }

        throw new IllegalArgumentException();
    }
}
