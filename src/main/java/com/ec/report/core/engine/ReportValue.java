/*
 * Pairs a type byte with a text value; toString returns the text itself.
 */
package com.ec.report.core.engine;

/** A computed value: type 0 text, 1 double. */
public class ReportValue
{
  private byte type;
  private String value;

  public ReportValue(byte type, String value) {
    this.type = type;
    this.value = value;
  }

  public static ReportValue zeroDoubleValue() {
    // Zero as Java prints a double: 0.0.
    return new ReportValue((byte) 1, "0.0");
  }

  public void setValue(String value) {
    this.value = value;
  }

  public String toString() {
    return this.value;
  }
}
