/*
 * Turns a bill into pre-invoices. createPreInvoice sorts the items into an oil group and a normal
 * group and, inside each, into key groups held by SplitCodeGroup. groupLimit then derives one
 * SplitGroupLimit from the rule, and the subclass's pack cuts each key group into lists of items.
 * Each list becomes a SplitPreInvoiceInfo with the bill's header and summed amounts. Both packers
 * shown decide membership through the shared fits.
 */
package com.calnelor.phoenix.split.service.impl;

import com.calnelor.phoenix.split.constant.InvoiceItemOrder;
import com.calnelor.phoenix.split.constant.InvoiceType;
import com.calnelor.phoenix.split.domian.SplitCodeGroup;
import com.calnelor.phoenix.split.domian.SplitGroupLimit;
import com.calnelor.phoenix.split.model.BillInfo;
import com.calnelor.phoenix.split.model.BillItem;
import com.calnelor.phoenix.split.model.SplitPreInvoiceInfo;
import com.calnelor.phoenix.split.model.SplitRule;
import com.calnelor.phoenix.split.service.PreInvoiceGenerateService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.springframework.beans.BeanUtils;

/**
 * Groups the bill's items, so that no pre-invoice mixes groups, and packs each group within its
 * limits in the order that the subclass sets.
 */
public abstract class AbstractPreInvoiceGenerateService implements PreInvoiceGenerateService {

    /**
     * Packs one group's items into pre-invoices, each a list of items that {@link #fits}.
     */
    protected abstract List<List<BillItem>> pack(final List<BillItem> items, final SplitGroupLimit limit);

    /**
     * Only groups and packs, never splits. An item whose net amount is not below the limit still
     * goes alone into a pre-invoice of its own, so the item processes must split such items first.
     */
    @Override
    public List<SplitPreInvoiceInfo> createPreInvoice(final BillInfo billInfo, final SplitRule rule) {
        // LinkedHashMap keeps the groups in the order their first item appears, so a bill starting
        // with a paper item yields the normal group's pre-invoices before the oil group's.
        Map<String, SplitCodeGroup> splitCodeGroups = new LinkedHashMap<>();
        for (BillItem item : billInfo.getItems()) {
            // The split code depends only on whether the goods tax code is in HBBM_SET.
            String splitCode = HBBM_SET.contains(item.getGoodsTaxCode()) ? "oil" : "normal";
            splitCodeGroups.computeIfAbsent(splitCode, SplitCodeGroup::new).addBillItem(item, rule);
        }
        // Built once per call and shared by every key group. An unknown itemSort throws
        // IllegalArgumentException from here, which ends the request in Fail.
        SplitGroupLimit limit = groupLimit(rule);
        List<SplitPreInvoiceInfo> preInvoices = new ArrayList<>();
        for (SplitCodeGroup splitCodeGroup : splitCodeGroups.values()) {
            for (String key : splitCodeGroup.getKeyGroupBillItem().keySet()) {
                // Each list that pack returns becomes one pre-invoice, so the pre-invoice count is
                // the total number of lists over all key groups.
                for (List<BillItem> items : pack(splitCodeGroup.getKeyGroupBillItem().get(key), limit)) {
                    SplitPreInvoiceInfo preInvoice = new SplitPreInvoiceInfo();
                    // Copies the header and, by property name, the bill's items too; the items are
                    // overwritten two lines below with the packed list.
                    BeanUtils.copyProperties(billInfo, preInvoice);
                    preInvoice.setInvoiceItemMode(limit.getInvoiceItemMode());
                    preInvoice.setItems(items);
                    preInvoice.setAmountWithoutTax(sum(items, BillItem::getAmountWithoutTax));
                    preInvoice.setDiscountWithoutTax(sum(items, BillItem::getDiscountWithoutTax));
                    preInvoice.setTaxAmount(sum(items, BillItem::getTaxAmount));
                    preInvoices.add(preInvoice);
                }
            }
        }
        return preInvoices;
    }

    /**
     * Amount and mode pass through from the rule, itemSort becomes an InvoiceItemOrder, and the
     * line cap depends on the mode.
     */
    private static SplitGroupLimit groupLimit(final SplitRule rule) {
        SplitGroupLimit limit = new SplitGroupLimit();
        limit.setLimitAmount(rule.getLimitAmount());
        limit.setInvoiceItemMode(rule.getInvoiceItemMode());
        limit.setInvoiceItemOrder(InvoiceItemOrder.fromValue(rule.getItemSort()));
        // For a sales list, the rule's limitLine is ignored. An electronic invoice type gets
        // ELECTRONIC_SALES_LIST_MAX_ROW and any other type gets SALES_LIST_MAX_ROW.
        if (SplitRule.SALES_LIST.equals(rule.getInvoiceItemMode())) {
            limit.setLimitLine(InvoiceType.ELECTRONIC.value().equals(rule.getInvoiceType()) ? ELECTRONIC_SALES_LIST_MAX_ROW : SALES_LIST_MAX_ROW);
        } else {
            // With limitLine 2, one hundred small items pack into 50 pre-invoices. A limitLine of
            // zero or less makes fits always false, so every item gets its own pre-invoice.
            limit.setLimitLine(rule.getLimitLine());
        }
        return limit;
    }

    /**
     * Whether the item can join the pre-invoice: a line is left and the net total stays below the
     * limit amount.
     */
    protected static boolean fits(final List<BillItem> preInvoiceItems, final BillItem item, final SplitGroupLimit limit) {
        // The line count is checked first, so no amounts are summed once the pre-invoice is full.
        // The item's amountWithoutTax is added to the current items' net total, and its discount
        // is passed separately. With limit 101, items of 60 and 40 fit together (100), but 50 and
        // 60 do not (110).
        return preInvoiceItems.size() < limit.getLimitLine()
                && PreInvoiceGenerateService.isAmountLtLimitAmount(PreInvoiceGenerateService.listOfActualAmount(preInvoiceItems).add(item.getAmountWithoutTax()),
                item.getDiscountWithoutTax(), limit.getLimitAmount());
    }

    /**
     * Starts from ZERO, so an empty list sums to 0; a null amount in any item throws a
     * NullPointerException.
     */
    private static BigDecimal sum(final List<BillItem> items, final Function<BillItem, BigDecimal> amount) {
        return items.stream().map(amount).reduce(BigDecimal.ZERO, BigDecimal::add);
    }
}
