/*
 * Invoice kinds, each keyed by a short code and a Chinese label, with lookup from a code and
 * grouping into normal and special kinds.
 */
package com.calnelor.phoenix.split.constant;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

public enum InvoiceType {
  NORMAL("c", "增值税普通发票"),
  SPECIAL("s", "增值税专用发票"),
  VEHICLE("v", "机动车销售发票"),
  UNIVERSAL("t", "通用机打发票"),
  ELECTRONIC("ce", "增值税电子普通发票"),
  NORMAL_ROLL("ju", " 增值税普通发票(卷票)")
  ;

  private final String type;
  private final String desc;

  InvoiceType(String type, String description) {
    this.type = type;
    this.desc = description;
  }

  public String value() {
    return type;
  }

  /**
   * Exact, case-sensitive match on the code, so "ce" gives ELECTRONIC; an unknown or null code
   * throws RuntimeException.
   */
  public static InvoiceType fromValue(String value) throws RuntimeException {
    return Stream.of(InvoiceType.values())
        .filter(t -> t.value().equals(value))
        .findFirst()
        .orElseThrow(() -> new RuntimeException("不存在对应类型的票"));
  }

  /**
   * VEHICLE and UNIVERSAL are neither normal nor special.
   */
  public boolean isNormal() {
    return equals(NORMAL) || equals(ELECTRONIC) || equals(NORMAL_ROLL);
  }

  public boolean isSpecial() {
    return equals(SPECIAL);
  }

  /**
   * Holds only the code "s".
   */
  public static List<String> special() {
    return Arrays.asList(SPECIAL.value());
  }
}
