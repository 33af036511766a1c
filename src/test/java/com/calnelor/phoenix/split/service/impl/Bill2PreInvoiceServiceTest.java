/*
 * Tests the in-process split service with hand-built bills. It checks that item parts add up and
 * stay under the limit, that oil goods and split fields keep items apart, how the two packing
 * orders differ, and where the line limit comes from.
 */
package com.calnelor.phoenix.split.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnelor.phoenix.split.model.BillInfo;
import com.calnelor.phoenix.split.model.BillItem;
import com.calnelor.phoenix.split.model.SplitPreInvoiceInfo;
import com.calnelor.phoenix.split.model.SplitRule;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

// the same context as the other tests, so it is started once
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class Bill2PreInvoiceServiceTest {
    /**
     * The grouping test relies on OIL being in HBBM_SET and PAPER not.
     */
    private static final String OIL = "1070101030100000000";
    private static final String PAPER = "1060201070000000000";

    @Autowired
    private Bill2PreInvoiceService bill2PreInvoiceService;

    /**
     * Sets quantity 1, no discount, tax as amount times rate, and a unit price equal to the
     * amount, so the parts of a split item can be checked for keeping the full unit price.
     */
    private static BillItem item(String goodsName, String goodsTaxCode, String taxRate, String amount) {
        BillItem item = new BillItem();
        item.setGoodsName(goodsName);
        item.setGoodsTaxCode(goodsTaxCode);
        item.setTaxRate(new BigDecimal(taxRate));
        item.setQuantity(BigDecimal.ONE);
        item.setUnitPrice(new BigDecimal(amount));
        item.setAmountWithoutTax(new BigDecimal(amount));
        item.setDiscountWithoutTax(BigDecimal.ZERO);
        item.setTaxAmount(new BigDecimal(amount).multiply(item.getTaxRate()));
        return item;
    }

    /**
     * invoiceItemMode and invoiceType stay null, so groupLimit uses the rule's limitLine.
     */
    private static SplitRule rule(String itemSort, String limitAmount, int limitLine) {
        SplitRule rule = new SplitRule();
        rule.setItemSort(itemSort);
        rule.setLimitAmount(new BigDecimal(limitAmount));
        rule.setLimitLine(limitLine);
        return rule;
    }

    /**
     * Builds a bill with no header around a mutable copy of the items.
     */
    private List<SplitPreInvoiceInfo> split(SplitRule rule, BillItem... items) {
        BillInfo billInfo = new BillInfo();
        billInfo.setItems(new ArrayList<>(Arrays.asList(items)));
        return bill2PreInvoiceService.createPreInvoiceFromBill(billInfo, rule);
    }

    /**
     * Describes each pre-invoice by its comma-joined item names, so a packing shows as strings
     * such as "60,40".
     */
    private static List<String> names(List<SplitPreInvoiceInfo> preInvoices) {
        return preInvoices.stream()
                .map(p -> p.getItems().stream().map(BillItem::getGoodsName).collect(Collectors.joining(",")))
                .collect(Collectors.toList());
    }

    @Test
    void itemPartsAddUpToTheItemAndStayBelowTheLimit() {
        BillItem ink = item("Ink", PAPER, "0.13", "2500");
        ink.setDiscountWithoutTax(new BigDecimal("100"));
        ink.setQuantity(new BigDecimal("3"));
        // The 2400 net splits into three parts of 800.00 net, with discounts of 33.33, 33.33 and
        // 33.34.
        List<BillItem> parts = split(rule("0", "1000", 8), ink).stream().flatMap(p -> p.getItems().stream()).collect(Collectors.toList());
        assertEquals(3, parts.size());
        for (BillItem part : parts) {
            assertTrue(part.getAmountWithoutTax().subtract(part.getDiscountWithoutTax()).compareTo(new BigDecimal("1000")) < 0);
            assertEquals(ink.getUnitPrice(), part.getUnitPrice());
            assertEquals(ink.getTaxRate(), part.getTaxRate());
        }
        // compareTo rather than equals, because the parts have scale 2 while the originals have
        // scale 0.
        assertEquals(0, parts.stream().map(BillItem::getAmountWithoutTax).reduce(BigDecimal::add).get().compareTo(ink.getAmountWithoutTax()));
        assertEquals(0, parts.stream().map(BillItem::getDiscountWithoutTax).reduce(BigDecimal::add).get().compareTo(ink.getDiscountWithoutTax()));
        assertEquals(0, parts.stream().map(BillItem::getTaxAmount).reduce(BigDecimal::add).get().compareTo(ink.getTaxAmount()));
        assertEquals(0, parts.stream().map(BillItem::getQuantity).reduce(BigDecimal::add).get().compareTo(ink.getQuantity()));

        // three parts of 299.99 would need 100.00 in one: a fourth is needed to stay below 100
        assertEquals(4, split(rule("0", "100", 8), item("Pen", PAPER, "0.13", "299.99")).size());
    }

    @Test
    void groupsKeepOilAndSplitFieldsApart() {
        SplitRule rule = rule("0", "1000", 8);
        // With taxRate as a split field, the 0.13 and 0.09 items fall into separate key groups.
        rule.setSplitFiledList(Arrays.asList("taxRate"));
        List<SplitPreInvoiceInfo> preInvoices = split(rule, item("A", PAPER, "0.13", "10"), item("Diesel", OIL, "0.13", "10"),
                item("B", PAPER, "0.09", "10"), item("C", PAPER, "0.13", "10"));
        // A and C share a pre-invoice, B stands apart by rate, and Diesel stands apart only by its
        // oil code.
        assertEquals(Arrays.asList("A,C", "B", "Diesel"), names(preInvoices));
        assertEquals(new BigDecimal("20"), preInvoices.get(0).getAmountWithoutTax());

        // "A"+"110" and "A1"+"10" read the same when joined, yet the values differ
        rule.setSplitFiledList(Arrays.asList("goodsName", "unitPrice"));
        assertEquals(Arrays.asList("A", "A1"), names(split(rule, item("A", PAPER, "0.13", "110"), item("A1", PAPER, "0.13", "10"))));
    }

    @Test
    void leastPackingMakesFewerPreInvoicesThanItemOrder() {
        BillItem[] items = {item("50a", PAPER, "0.13", "50"), item("60", PAPER, "0.13", "60"),
                item("40", PAPER, "0.13", "40"), item("50b", PAPER, "0.13", "50")};
        // Item order with limit 101: 50a opens the first pre-invoice, and 60 cannot join it (110).
        // Then 40 joins 60 (100), and 50b cannot join them (150), so three pre-invoices result.
        assertEquals(Arrays.asList("50a", "60,40", "50b"), names(split(rule("0", "101", 8), items)));
        // Least packing sorts the items to 60, 50a, 50b, 40, so 50b joins 50a and 40 joins 60,
        // giving two pre-invoices.
        assertEquals(Arrays.asList("60,40", "50a,50b"), names(split(rule("1", "101", 8), items)));
    }

    @Test
    void lineLimitComesFromTheRuleOrTheSalesList() {
        BillItem[] items = new BillItem[100];
        // A hundred items of 1 stay far below 1000, so only the line limit splits them.
        Arrays.setAll(items, index -> item("I" + index, PAPER, "0.13", "1"));
        assertEquals(50, split(rule("0", "1000", 2), items).size());

        // The rule's limitLine of 2 is ignored once the mode is the sales list.
        SplitRule salesList = rule("1", "1000", 2);
        salesList.setInvoiceItemMode(SplitRule.SALES_LIST);
        // Under type c the sales-list row cap holds all 100 items; under type ce it yields 99 and
        // then 1.
        salesList.setInvoiceType("c");
        assertEquals(1, split(salesList, items).size());
        salesList.setInvoiceType("ce");
        assertEquals(Arrays.asList(99, 1), split(salesList, items).stream().map(p -> p.getItems().size()).collect(Collectors.toList()));
    }
}
