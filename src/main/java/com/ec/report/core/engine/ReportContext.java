/*
 * Keeps formula values per report under organid.reportid.reportdate; a new key gets an empty
 * ReportData, so lookups never return null.
 */
package com.ec.report.core.engine;

import java.util.HashMap;
import java.util.Map;

/** Report data by organid.reportid.reportdate. */
public class ReportContext
{
  private final Map<String, ReportData> datas = new HashMap<>();

  public ReportData getReportData(String key, TargetSupport ts) {
    return this.datas.computeIfAbsent(key, k -> new ReportData());
  }

  /** Values by formula. */
  public static class ReportData extends HashMap<String, ReportValue>
  {
    /**
     * Replaces any earlier value for the formula.
     */
    public void updateState(String formula, ReportValue rv) {
      put(formula, rv);
    }
  }
}
