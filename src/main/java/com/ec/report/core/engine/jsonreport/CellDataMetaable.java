/*
 * A format cell with template data, area type, computed value and item id.
 */
package com.ec.report.core.engine.jsonreport;

/** A format cell. */
public interface CellDataMetaable
{
  String getData();

  String getDataAreaType();

  String getValue();

  void setValue(String value);

  String getItemid();

  void setItemid(String itemid);
}
