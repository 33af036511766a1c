/*
 * Two template versions keyed by boxed Byte codes 5 and 8, with reverse lookup from the code.
 */
package com.calnelor.phoenix.split.constant;

public enum PreInvoiceTemplateVersionStatus {
    /*
    清单
     */
    FIVE((byte) 5),
    /*
    非清单
     */
    EIGHT((byte) 8);

    private Byte value;

    private PreInvoiceTemplateVersionStatus(Byte value) {
        this.value = value;
    }

    public Byte getValue() {
        return this.value;
    }

    /**
     * Compares with Byte.equals, so a null argument matches nothing and, like any code other than
     * 5 or 8, throws IllegalArgumentException.
     */
    public static PreInvoiceTemplateVersionStatus fromValue(Byte value) {
        for (PreInvoiceTemplateVersionStatus status : values()) {
            if (status.value.equals(value)) {
                return status;
            }
        }

        throw new IllegalArgumentException();
    }
}
