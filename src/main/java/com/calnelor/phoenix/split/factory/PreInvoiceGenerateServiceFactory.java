/*
 * Picks the pre-invoice generator for a split rule by matching the rule's itemSort against
 * InvoiceItemOrder values. Item-number order maps to the ordered generator and minimum-invoices
 * maps to the least-count generator.
 */
package com.calnelor.phoenix.split.factory;

import com.calnelor.phoenix.split.constant.InvoiceItemOrder;
import com.calnelor.phoenix.split.model.SplitRule;
import com.calnelor.phoenix.split.service.PreInvoiceGenerateService;
import com.calnelor.phoenix.split.service.impl.LeastPreInvoiceGenerateService;
import com.calnelor.phoenix.split.service.impl.OrderGeneratePreInvoiceService;

import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PreInvoiceGenerateServiceFactory {
    @Autowired
    private OrderGeneratePreInvoiceService orderGeneratePreInvoiceService;

    @Autowired
    private LeastPreInvoiceGenerateService leastPreInvoiceGenerateService;

    public PreInvoiceGenerateService selectPreInvoiceGenerateService(final SplitRule rule){
        // A null rule fails here with NullPointerException before itemSort is read.
        Objects.requireNonNull(rule,"拆票规则为null");
        // Calling equals on the constant means a null itemSort matches neither branch and ends in
        // the IllegalArgumentException below rather than a NullPointerException.
        if (InvoiceItemOrder.ITEM_NO_ORDER.value().equals(rule.getItemSort())) {
            return orderGeneratePreInvoiceService;
        } else if (InvoiceItemOrder.MINIMUM_INVOICES.value().equals(rule.getItemSort())) {
            return leastPreInvoiceGenerateService;
        }
        throw new IllegalArgumentException(String.format("rule.itemSort = [%s] is illegal", rule.getItemSort()));
    }
}
