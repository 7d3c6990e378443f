/*
 * Resolves names and brace items for one organ, report and date. A name gives the shared Machine,
 * a prop, or a new ReportHandle. An item reads the current result-set record first, then the
 * report's stored data, and defaults to "0".
 */
package com.ec.report.core.engine;

import com.ec.report.core.engine.area.Machine;
import com.ec.report.core.engine.dataset.DataResultSet;
import com.ec.report.core.engine.handle.ReportHandle;

import java.util.Map;

/** Gives formula items. */
public class FormulaExecHandler implements FormulaItemHandler
{
  private final Machine machine = new Machine();
  private String key;
  private ReportContext rc;
  private Map<String, Object> props;

  public FormulaExecHandler(String organid, String reportdate, ReportContext rc, Map<String, Object> props) {
    // For organ 1, report G01 and date d, the key is 1.G01.d.
    this.key = organid + "." + props.get("reportid") + "." + reportdate;
    this.rc = rc;
    this.props = props;
  }

  public Object get(String name) {
    if ("__MACHINE_NAME".equals(name))
      return this.machine;
    if (this.props.containsKey(name))
      return this.props.get(name);
    return "_Report_Handle".equals(name) ? new ReportHandle() : null;
  }

  public Object getValue(String item) {
    // Strips the braces, so {A1} becomes A1.
    String field = item.substring(1, item.length() - 1);
    DataResultSet rs = this.machine.getResultSet();
    if (rs != null && rs.contains(field))
      return rs.getObject(field);
    Object value = this.rc.getReportData(this.key, null).get(field);
    return value == null ? "0" : value;
  }
}
