package com.calnelor.phoenix.split.model;

import java.util.Date;

/**
 * How many pre-invoices one split made, and when it started and ended.
 */
public class SplitExtInfo {
    private int count;
    private Date start;
    private Date end;

    public SplitExtInfo(int count, Date start, Date end) {
        this.count = count;
        this.start = start;
        this.end = end;
    }

    public int getCount() {
        return count;
    }

    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }
}
