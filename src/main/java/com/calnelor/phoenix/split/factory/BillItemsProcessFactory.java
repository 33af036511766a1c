/*
 * Supplies the ordered list of bill-item processors to run for a split rule, which holds only the
 * injected SplitBillItemService whatever the rule.
 */
package com.calnelor.phoenix.split.factory;

import com.calnelor.phoenix.split.model.SplitRule;
import com.calnelor.phoenix.split.service.BillItemsProcessService;
import com.calnelor.phoenix.split.service.impl.SplitBillItemService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BillItemsProcessFactory {
    @Autowired
    private SplitBillItemService splitBillItemService;


    /**
     * A new ArrayList is built on each call, so a caller can append to it or reorder it without
     * affecting other callers.
     */
    public List<BillItemsProcessService> getBillItemsProcessService(final SplitRule rule) {
        List<BillItemsProcessService> billItemsProcessServiceList = new ArrayList<>();
        billItemsProcessServiceList.add(splitBillItemService);
        return billItemsProcessServiceList;
    }
}
