/*
 * Collects bill items under one split code and buckets them by a key built from the rule's field
 * values on each item. Callers create one group per code, call addBillItem for each item, then
 * read the buckets through getKeyGroupBillItem.
 */
package com.calnelor.phoenix.split.domian;

import com.google.common.collect.ListMultimap;
import com.google.common.collect.MultimapBuilder;
import com.calnelor.phoenix.split.model.BillItem;
import com.calnelor.phoenix.split.model.SplitRule;

import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanMap;
import org.springframework.util.CollectionUtils;

public class SplitCodeGroup {
    private String splitCode;
    private ListMultimap<String, BillItem> keyGroupBillItem;

    public SplitCodeGroup(final String splitCode) {
        this.splitCode = splitCode;
        // Linked keys and linked-list values keep two orders: the order in which keys first
        // appear, and the order in which items were added under each key.
        this.keyGroupBillItem = MultimapBuilder.linkedHashKeys().linkedListValues().build();
    }

    public String getSplitCode() {
        return splitCode;
    }

    /**
     * Returns the live multimap, so changes made by the caller alter this group's buckets.
     */
    public ListMultimap<String, BillItem> getKeyGroupBillItem() {
        return keyGroupBillItem;
    }

    public void addBillItem(BillItem billItem, SplitRule rule) {
        String key = splitCode;
        // With a null or empty field list the key is the bare split code, so every item added that
        // way shares one bucket.
        if (!CollectionUtils.isEmpty(rule.getSplitFiledList())) {
            // The key is the split code, a dash, then the rule's field values, each after its length,
            // so values "a"+"bc" and "ab"+"c" land in different groups.
            key = key + "-" + getSplitKey(billItem, rule);
        }
        this.keyGroupBillItem.put(key, billItem);
    }

    private String getSplitKey(BillItem billItem, SplitRule rule) {
        StringBuilder splitKey = new StringBuilder();
        List<String> splitKeys = rule.getSplitFiledList();
        if (!CollectionUtils.isEmpty(splitKeys)) {
            // BeanMap exposes the item's bean properties by name, so each listed field is read
            // through its getter.
            Map map = new BeanMap(billItem);
            splitKeys.forEach(e -> {
                // A null property becomes an empty value written as 0:, so fields [a, b] with
                // values x and null give 1:x0:.
                String value = null == map.get(e) ? "" : String.valueOf(map.get(e));
                splitKey.append(value.length()).append(':').append(value);
            });
        }
        return splitKey.toString();
    }

    @Override
    public String toString() {
        return "SplitCodeGroup{" +
                "splitCode='" + splitCode + '\'' +
                ", keyGroupBillItem=" + keyGroupBillItem +
                '}';
    }
}
