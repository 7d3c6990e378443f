/*
 * Holds an organ id and a report date, both set at construction.
 */
package com.krm.report.web.report.model.json;

import com.ec.report.core.engine.jsonreport.Queryable;

/** A JSON query. */
public class Query implements Queryable
{
  private String organid;
  private String reportDate;

  public Query(String organid, String reportDate) {
    this.organid = organid;
    this.reportDate = reportDate;
  }

  public String getOrganid() {
    return this.organid;
  }

  public String getReportDate() {
    return this.reportDate;
  }
}
