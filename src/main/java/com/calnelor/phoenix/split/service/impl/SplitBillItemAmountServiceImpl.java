package com.calnelor.phoenix.split.service.impl;

import com.calnelor.phoenix.split.domian.ItemAmountInfo;
import com.calnelor.phoenix.split.model.SplitRule;
import com.calnelor.phoenix.split.service.PreInvoiceGenerateService;
import com.calnelor.phoenix.split.service.SplitBillItemAmountService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Splits an item into the fewest parts whose net amounts are each below the limit amount; the
 * parts differ by at most one cent and add up exactly to the item.
 */
@Service
public class SplitBillItemAmountServiceImpl implements SplitBillItemAmountService {

    @Override
    public List<ItemAmountInfo> splitAmount(final ItemAmountInfo itemAmountInfo, final SplitRule rule) {
        BigDecimal netAmount = PreInvoiceGenerateService.actualAmount(itemAmountInfo.getAmountWithoutTax(), itemAmountInfo.getDiscountWithoutTax());
        int scale = Math.max(netAmount.scale(), 2);
        int count = netAmount.divide(rule.getLimitAmount(), 0, RoundingMode.FLOOR).intValue() + 1;
        // The largest part is the net amount over count rounded up at the scale.
        while (netAmount.divide(BigDecimal.valueOf(count), scale, RoundingMode.CEILING).compareTo(rule.getLimitAmount()) >= 0) {
            count++;
        }
        List<BigDecimal> netParts = divide(netAmount, count);
        List<BigDecimal> discountParts = divide(itemAmountInfo.getDiscountWithoutTax(), count);
        List<BigDecimal> taxParts = divide(itemAmountInfo.getTaxAmount(), count);
        List<BigDecimal> quantityParts = divide(itemAmountInfo.getQuantity(), count);
        List<ItemAmountInfo> parts = new ArrayList<>();
        for (int index = 0; index < count; index++) {
            ItemAmountInfo part = new ItemAmountInfo();
            part.setAmountWithoutTax(netParts.get(index).add(discountParts.get(index)));
            part.setDiscountWithoutTax(discountParts.get(index));
            part.setTaxAmount(taxParts.get(index));
            part.setQuantity(quantityParts.get(index));
            parts.add(part);
        }
        return parts;
    }

    /**
     * The i-th part is floor(total * i / count) less floor(total * (i - 1) / count), so the parts
     * add up to the total and differ by at most one unit of the scale.
     */
    private static List<BigDecimal> divide(final BigDecimal total, final int count) {
        int scale = Math.max(total.scale(), 2);
        List<BigDecimal> parts = new ArrayList<>();
        BigDecimal previous = BigDecimal.ZERO;
        for (int index = 1; index <= count; index++) {
            BigDecimal upTo = total.multiply(BigDecimal.valueOf(index)).divide(BigDecimal.valueOf(count), scale, RoundingMode.FLOOR);
            parts.add(upTo.subtract(previous));
            previous = upTo;
        }
        return parts;
    }
}
