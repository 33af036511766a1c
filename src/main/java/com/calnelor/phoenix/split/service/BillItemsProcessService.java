/*
 * Contract for a step that takes a list of bill items and returns a list transformed according to
 * a split rule.
 */
package com.calnelor.phoenix.split.service;

import com.calnelor.phoenix.split.model.BillItem;
import com.calnelor.phoenix.split.model.SplitRule;

import java.util.List;

public interface BillItemsProcessService {
    List<BillItem> processItemsByRule(final List<BillItem> original, final SplitRule rule);
}
