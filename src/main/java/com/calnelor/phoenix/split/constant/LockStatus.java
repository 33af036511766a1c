/*
 * A two-state lock flag with no attached codes; its ordinal order is UN_LOCK, then LOCK.
 */
package com.calnelor.phoenix.split.constant;

public enum LockStatus {
    UN_LOCK,
    LOCK;
}
