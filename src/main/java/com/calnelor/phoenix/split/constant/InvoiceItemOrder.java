package com.calnelor.phoenix.split.constant;

import java.util.stream.Stream;

/**
 * How the items of a group are packed into pre-invoices; rule.itemSort holds the value.
 */
public enum InvoiceItemOrder {
  ITEM_NO_ORDER("0"),
  MINIMUM_INVOICES("1");

  private final String value;

  InvoiceItemOrder(String value) {
    this.value = value;
  }

  public String value() {
    return value;
  }

  public static InvoiceItemOrder fromValue(String value) {
    return Stream.of(InvoiceItemOrder.values())
        .filter(t -> t.value().equals(value))
        .findFirst()
        .orElseThrow(() -> new IllegalArgumentException(String.format("rule.itemSort = [%s] is illegal", value)));
  }
}
