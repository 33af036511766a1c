/*
 * Contract for dividing one item's amount information into several pieces according to a split
 * rule.
 */
package com.calnelor.phoenix.split.service;

import com.calnelor.phoenix.split.domian.ItemAmountInfo;
import com.calnelor.phoenix.split.model.SplitRule;

import java.util.List;

/**
 * 根据拆票规则拆票金额
 */
public interface SplitBillItemAmountService {
    List<ItemAmountInfo> splitAmount(final ItemAmountInfo itemAmountInfo, final SplitRule rule);
}
