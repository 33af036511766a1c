/*
 * Items keep their place in the list, and a split item's parts stand together where the item
 * stood.
 */
package com.calnelor.phoenix.split.service.impl;

import com.calnelor.phoenix.split.domian.ItemAmountInfo;
import com.calnelor.phoenix.split.model.BillItem;
import com.calnelor.phoenix.split.model.SplitRule;
import com.calnelor.phoenix.split.service.BillItemsProcessService;
import com.calnelor.phoenix.split.service.PreInvoiceGenerateService;
import com.calnelor.phoenix.split.service.SplitBillItemAmountService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Replaces each item whose net amount is not below the limit amount by parts that are.
 */
@Service
public class SplitBillItemService implements BillItemsProcessService {
    @Autowired
    private SplitBillItemAmountService splitBillItemAmountService;

    @Override
    public List<BillItem> processItemsByRule(final List<BillItem> original, final SplitRule rule) {
        // A new list, so the caller's list is not modified.
        List<BillItem> items = new ArrayList<>();
        for (BillItem item : original) {
            // Kept items are reused as the same objects, not copied.
            if (PreInvoiceGenerateService.isAmountLtLimitAmount(item.getAmountWithoutTax(), item.getDiscountWithoutTax(), rule.getLimitAmount())) {
                items.add(item);
                continue;
            }
            for (ItemAmountInfo part : splitBillItemAmountService.splitAmount(item, rule)) {
                BillItem partItem = new BillItem();
                // The order matters: the original is copied first for goods, rate and unit price,
                // then the part overwrites the four amounts. Take 2500 with discount 100 and
                // quantity 3. It nets 2400 and becomes three parts with amountWithoutTax 833.33,
                // 833.33 and 833.34, each with quantity 1.00 and unit price still 2500.
                BeanUtils.copyProperties(item, partItem);
                BeanUtils.copyProperties(part, partItem);
                items.add(partItem);
            }
        }
        return items;
    }
}
