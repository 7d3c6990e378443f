/*
 * A JSON format cell whose data and area type are fixed at construction, while value and item id
 * start null and are set during filling.
 */
package com.krm.report.web.report.model.json;

import com.ec.report.core.engine.jsonreport.CellDataMetaable;

/** A cell of the JSON format. */
public class CellDataMeta implements CellDataMetaable
{
  private String data;
  private String dataAreaType;
  private String value;
  private String itemid;

  public CellDataMeta(String data, String dataAreaType) {
    this.data = data;
    this.dataAreaType = dataAreaType;
  }

  public String getData() {
    return this.data;
  }

  public String getDataAreaType() {
    return this.dataAreaType;
  }

  public String getValue() {
    return this.value;
  }

  /**
   * ReportHandle.buildCell overwrites this on each build.
   */
  public void setValue(String value) {
    this.value = value;
  }

  public String getItemid() {
    return this.itemid;
  }

  public void setItemid(String itemid) {
    this.itemid = itemid;
  }
}
