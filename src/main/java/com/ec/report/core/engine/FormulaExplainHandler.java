/*
 * Appends each item's value in brackets after the item, so ({A1}+{B9})*2 explains as
 * ({A1}[150]+{B9}[0])*2.
 */
package com.ec.report.core.engine;

import java.util.Map;

/** Gives items as "{X}[value]". */
public class FormulaExplainHandler extends FormulaExecHandler
{
  public FormulaExplainHandler(String organid, String reportdate, ReportContext rc, Map<String, Object> props) {
    super(organid, reportdate, rc, props);
  }

  public Object getValue(String item) {
    return item + "[" + super.getValue(item) + "]";
  }
}
