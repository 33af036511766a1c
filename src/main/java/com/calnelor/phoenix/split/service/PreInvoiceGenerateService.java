/*
 * Contract for building pre-invoices from a bill and a split rule, plus shared constants and
 * static amount helpers for implementations. All the helpers work from an item's net amount, which
 * is its amount without tax minus its discount without tax.
 */
package com.calnelor.phoenix.split.service;

import com.calnelor.phoenix.split.constant.ProductOil;
import com.calnelor.phoenix.split.model.BillInfo;
import com.calnelor.phoenix.split.model.BillItem;
import com.calnelor.phoenix.split.model.SplitPreInvoiceInfo;
import com.calnelor.phoenix.split.model.SplitRule;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * @Description the PreInvoice generate by bill and split rule
 **/
public interface PreInvoiceGenerateService {
    int SALES_LIST_MAX_ROW = 2000;
    int ELECTRONIC_SALES_LIST_MAX_ROW = 99;
    int DEFAULT_SIZE = 168;
    int ELECTRONIC_SIZE = 65;
    String TAX_CODE_SHORT_NAME_JOINER_PREFIX = "*";
    String TAX_CODE_SHORT_NAME_JOINER_SUFFIX = "*";
    String LIST_GOODS_NAME = "(详见销货清单)";
    String DEDUCTION_REMARK = "差额征税：{}";
    String RED_SPECIAL_REMARK = "开具红字增值税专用发票(信息表编号|通知单号)：{}";
    String RED_NORMAL_REMARK = "对应正数发票代码：{} 号码：{}";

    /**
     * Built once when the interface is initialized, from each ProductOil constant's getHBBM value;
     * duplicate values collapse into a single set entry.
     */
    Set<String> HBBM_SET = Arrays.stream(ProductOil.values()).map(ProductOil::getHBBM).collect(Collectors.toSet());

    List<SplitPreInvoiceInfo> createPreInvoice(final BillInfo billInfo, final SplitRule rule);

    /**
     * The test is strictly less than: an item of 100.00 with a discount of 5.00 against a limit of
     * 95.00 gives 95.00, which is not below 95.00, so the result is false.
     */
    static boolean isAmountLtLimitAmount(final BigDecimal itemAmount, final BigDecimal discountAmount, final BigDecimal limitAmount) {
        return itemAmount.subtract(discountAmount).compareTo(limitAmount) < 0;
    }

    static BigDecimal actualAmount(final BigDecimal amount, final BigDecimal discountAmount) {

        return amount.subtract(discountAmount);
    }

    static BigDecimal actualAmount(final BillItem item) {
        return PreInvoiceGenerateService.actualAmount(item.getAmountWithoutTax(), item.getDiscountWithoutTax());
    }

    static BigDecimal listOfActualAmount(final List<BillItem> itemList) {
        // An empty list sums to zero.
        BigDecimal amount = BigDecimal.ZERO;
        for (BillItem item : itemList) {
            amount = amount.add(PreInvoiceGenerateService.actualAmount(item));
        }
        return amount;
    }

    static double actualAmountDoubleValue(final BillItem item) {
        // Converts to double, so the exact decimal value may not be preserved.
        return PreInvoiceGenerateService.actualAmount(item).doubleValue();
    }
}
