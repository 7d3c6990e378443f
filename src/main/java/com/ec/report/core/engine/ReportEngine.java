/*
 * Declares a report engine's operations: filling a format from stored data, filling stored data
 * from edited values, and computing or explaining one formula.
 */
package com.ec.report.core.engine;

import java.util.Map;

/** A report engine. */
public interface ReportEngine
{
  Object getReportBody(Object body, ReportContext rc, Map<String, Object> props);

  Object doFillObject(String reportid, String organid, String reportdate, ReportContext reportContext, Object data, Map<String, Object> props);

  String formulaExplain(String organid, String reportdate, ReportContext rc, Map<String, Object> props, String formula);

  ReportValue buildReportValue(String organid, String reportdate, String formula, ReportContext rc, Map<String, Object> props);

  /**
   * change is told each edited formula with its old and new value.
   */
  ReportContext doFillContext(String reportid, String organid, String reportdate, ReportContext reportContext, Object obj, Map<String, Object> props, ReportChange change, TargetSupport ts);
}
