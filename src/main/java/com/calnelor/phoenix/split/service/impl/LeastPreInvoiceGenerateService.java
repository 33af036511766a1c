/*
 * Open pre-invoices are scanned in the order they were opened, so earlier ones fill up first.
 */
package com.calnelor.phoenix.split.service.impl;

import com.calnelor.phoenix.split.domian.SplitGroupLimit;
import com.calnelor.phoenix.split.model.BillItem;
import com.calnelor.phoenix.split.service.PreInvoiceGenerateService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * MINIMUM_INVOICES: takes the items largest net amount first, each into the first pre-invoice it
 * fits, for as few pre-invoices as it can.
 */
@Service
public class LeastPreInvoiceGenerateService extends AbstractPreInvoiceGenerateService {

    @Override
    protected List<List<BillItem>> pack(final List<BillItem> items, final SplitGroupLimit limit) {
        // Sorts a copy, so the key group's own list keeps its order.
        List<BillItem> sorted = new ArrayList<>(items);
        // Sorts descending by net amount as a double, and List.sort is stable, so equal amounts
        // keep their order. With 50a, 60, 40, 50b and limit 101, the order becomes 60, 50a, 50b,
        // 40, which gives 60+40 and 50a+50b.
        sorted.sort(Comparator.comparingDouble(PreInvoiceGenerateService::actualAmountDoubleValue).reversed());
        List<List<BillItem>> preInvoices = new ArrayList<>();
        for (BillItem item : sorted) {
            // An item can return to any earlier pre-invoice. One that fits nowhere opens a new
            // pre-invoice, even if it alone exceeds the limit.
            List<BillItem> preInvoice = preInvoices.stream().filter(p -> fits(p, item, limit)).findFirst().orElse(null);
            if (preInvoice == null) {
                preInvoice = new ArrayList<>();
                preInvoices.add(preInvoice);
            }
            preInvoice.add(item);
        }
        return preInvoices;
    }
}
