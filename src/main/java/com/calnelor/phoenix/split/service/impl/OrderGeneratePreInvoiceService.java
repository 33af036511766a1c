package com.calnelor.phoenix.split.service.impl;

import com.calnelor.phoenix.split.domian.SplitGroupLimit;
import com.calnelor.phoenix.split.model.BillItem;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * ITEM_NO_ORDER: keeps the items in their order; the next pre-invoice opens when an item doesn't
 * fit the current one.
 */
@Service
public class OrderGeneratePreInvoiceService extends AbstractPreInvoiceGenerateService {

    @Override
    protected List<List<BillItem>> pack(final List<BillItem> items, final SplitGroupLimit limit) {
        List<List<BillItem>> preInvoices = new ArrayList<>();
        for (BillItem item : items) {
            if (preInvoices.isEmpty() || !fits(preInvoices.get(preInvoices.size() - 1), item, limit)) {
                preInvoices.add(new ArrayList<>());
            }
            preInvoices.get(preInvoices.size() - 1).add(item);
        }
        return preInvoices;
    }
}
