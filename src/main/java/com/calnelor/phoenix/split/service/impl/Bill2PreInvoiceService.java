/*
 * Ties the two factories together for one split. It modifies the given BillInfo, replacing its
 * items with the processed ones, so the caller sees the processed items afterwards.
 */
package com.calnelor.phoenix.split.service.impl;

import com.calnelor.phoenix.split.factory.BillItemsProcessFactory;
import com.calnelor.phoenix.split.factory.PreInvoiceGenerateServiceFactory;
import com.calnelor.phoenix.split.model.BillInfo;
import com.calnelor.phoenix.split.model.BillItem;
import com.calnelor.phoenix.split.model.SplitPreInvoiceInfo;
import com.calnelor.phoenix.split.model.SplitRule;
import com.calnelor.phoenix.split.service.BillItemsProcessService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class Bill2PreInvoiceService {
    @Autowired
    private BillItemsProcessFactory billItemsProcessFactory;

    @Autowired
    private PreInvoiceGenerateServiceFactory preInvoiceGenerateServiceFactory;

    /**
     * Runs the bill's items through each process of the rule, then has the rule's generator make
     * the pre-invoices.
     */
    public List<SplitPreInvoiceInfo> createPreInvoiceFromBill(final BillInfo billInfo, final SplitRule rule) {
        List<BillItem> items = billInfo.getItems();
        // Each process receives the previous one's output, so their order matters. With no
        // processes, the items pass through unchanged.
        for (BillItemsProcessService billItemsProcessService : billItemsProcessFactory.getBillItemsProcessService(rule)) {
            items = billItemsProcessService.processItemsByRule(items, rule);
        }
        // Needed because createPreInvoice reads the items from billInfo, not from a separate list.
        billInfo.setItems(items);
        // The factory chooses the generator from the rule. In the tests, itemSort 0 packs in item
        // order and 1 packs for the fewest pre-invoices.
        return preInvoiceGenerateServiceFactory.selectPreInvoiceGenerateService(rule).createPreInvoice(billInfo, rule);
    }
}
