/*
 * Holds one field name, set at construction and returned unchanged.
 */
package com.ec.report.core.engine;

/** A primary key field. */
public class RepportTarget
{
  private String targetField;

  public RepportTarget(String targetField) {
    this.targetField = targetField;
  }

  public String getTargetField() {
    return this.targetField;
  }
}
