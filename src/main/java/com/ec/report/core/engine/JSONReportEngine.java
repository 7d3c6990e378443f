/*
 * Turns a JSON report template into a filled report body. getReportBody takes the organ and report
 * date from the first non-null query and gets a ReportHandle from a FormulaExecHandler. It then
 * builds the fixed cells, builds each data area from the bottom row up, and closes with
 * buildFinish. Formula explanation and single-formula calculation each build their own handler.
 * doFillContext applies edited values by recording each change and updating the report data held
 * in the context under an organ, report and date key.
 */
package com.ec.report.core.engine;

import com.ec.core.util.StringUtil;
import com.ec.report.core.engine.cross.JSONCrossEngine;
import com.ec.report.core.engine.handle.ReportHandle;
import com.ec.report.core.engine.jsonreport.CellDataMetaable;
import com.ec.report.core.engine.jsonreport.DataAreaable;
import com.ec.report.core.engine.jsonreport.DataMetaable;
import com.ec.report.core.engine.jsonreport.Queryable;
import com.ec.report.core.engine.jsonreport.ReportFormateEntityable;
import com.krm.report.web.report.model.json.DataGroupArea;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JSONReportEngine implements ReportEngine
{
  /**
   * The same handler fih is shared by fixed cells and data areas, so state in its ReportHandle
   * carries across them; build must come before any cell is written and buildFinish only after all
   * of them.
   */
  public Object getReportBody(Object body, ReportContext rc, Map<String, Object> props)
  {
    ReportFormateEntityable rf = (ReportFormateEntityable)body;

    String organid = null;
    String reportdate = null;
    // Only the first non-null query supplies organid and reportdate; if every query is null or the
    // map is empty, both stay null and fixed cells are skipped.
    for (Map.Entry entry : rf.getQueryables().entrySet()) {
      Queryable query = (Queryable)entry.getValue();
      if (query != null) {
        organid = query.getOrganid();
        reportdate = query.getReportDate();
        break;
      }
    }

    DataMetaable meta = rf.getDataMeta();

    FormulaItemHandler fih = new FormulaExecHandler(organid, reportdate, rc, props);
    ReportHandle fh = (ReportHandle)fih.get("_Report_Handle");
    fh.build(rf);

    // Fixed cells need both an organ and a report date, but data areas are built even when one is
    // blank.
    if ((StringUtil.isNotBlank(organid)) && (StringUtil.isNotBlank(reportdate))) {
      buildFixed(fih, rf, rc, meta);
    }
    List das = rf.getDataArea();
    if ((das != null) && (das.size() > 0)) {
      buildArea(fih, rf, rc, das, meta);
    }

    fh.buildFinish(rf);

    return rf;
  }

  /**
   * Visits every cell of the meta and passes only those whose area type is "-1" to buildCell, with
   * -1 as the area marker and an empty item id.
   */
  private void buildFixed(FormulaItemHandler fih, ReportFormateEntityable rf, ReportContext rc, DataMetaable dm)
  {
    ReportHandle fh = (ReportHandle)fih.get("_Report_Handle");
    for (int r = 0; r < dm.size(); r++) {
      List columns = dm.getRow(r);
      for (int c = 0; c < columns.size(); ++c)
      {
        CellDataMetaable cell = (CellDataMetaable)dm.getRowColumn(r, c);
        if (StringUtil.equals(cell.getDataAreaType(), "-1"))
          fh.buildCell(r, c, dm, cell, fih, -1, "");
      }
    }
  }

  /**
   * Uses its own fresh handler rather than the shared one and passes null as the cross engine's
   * third argument.
   */
  private void buildCross(ReportFormateEntityable rf, String organid, String reportdate, ReportContext rc, Map<String, Object> props, DataMetaable dm)
  {
    FormulaItemHandler fih = new FormulaExecHandler(organid, reportdate, rc, props);
    new JSONCrossEngine().buildReport(rf, fih, null, dm);
  }

  private void buildArea(FormulaItemHandler fih, ReportFormateEntityable rf, ReportContext rc, List<DataAreaable> das, DataMetaable dm)
  {
    // areas are built from the bottom up, ordered by descending start row
    Collections.sort(das, new Comparator<DataAreaable>() {
      public int compare(DataAreaable da1, DataAreaable da2) {
        // The list is sorted in place, so the caller's list order changes; start rows 1, 6 and 3
        // come out as 6, 3, 1.
        int diff = da1.getArea()[0] - da2.getArea()[0];
        // Equal start rows compare as 0, and Collections.sort is stable, so such areas keep their
        // input order.
        return ((diff > 0) ? -1 : (diff < 0) ? 1 : 0);
      }
    });
    for (int i = 0; i < das.size(); ++i) {
      DataAreaable da = das.get(i);
      // Each area is dispatched by its own area type and receives the same handler used for the
      // fixed cells.
      AreaEngine.build(rf, da.getAreaType(), fih, da, dm);
    }
  }

  public Object doFillObject(String reportid, String organid, String reportdate, ReportContext reportContext, Object data, Map<String, Object> props)
  {
    throw new RuntimeException("json report engine 暂时不支持.");
  }

  public String formulaExplain(String organid, String reportdate, ReportContext rc, Map<String, Object> props, String formula)
  {
    // An explain handler is used instead of an exec handler, and the explanation is returned as
    // its string form.
    FormulaItemHandler fih = new FormulaExplainHandler(organid, reportdate, rc, props);
    return ComputeEngine.explain(formula, fih).toString();
  }

  public ReportValue buildReportValue(String organid, String reportdate, String formula, ReportContext rc, Map<String, Object> props)
  {
    // Each call builds a fresh exec handler and does not run the ReportHandle build steps.
    FormulaItemHandler fih = new FormulaExecHandler(organid, reportdate, rc, props);
    return ComputeEngine.calc(formula, fih);
  }

  @Override
  public ReportContext doFillContext(String reportid, String organid, String reportdate, ReportContext reportContext, Object obj, Map<String, Object> props, ReportChange change, TargetSupport ts)
  {
    // The map must hold formula keys mapped to String arrays, with the old value at index 0 and
    // the new value at index 1; any other shape fails with a cast or index exception.
    Map map = (Map)obj;
    for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) { Map.Entry entry = (Map.Entry)it.next();
      String formula = (String)entry.getKey();
      // Braces are stripped so that "{A1}" is saved as "A1".
      formula = formula.replace("{", "").replace("}", "");
      String oldvalue = ((String[])entry.getValue())[0];
      String newvalue = ((String[])entry.getValue())[1];
      changeReportContextValue(reportid, organid, reportdate, reportContext, "", formula, oldvalue, newvalue, change, ts);
    }
    return reportContext;
  }

  public void changeReportContextValue(String reportid, String organid, String reportdate, ReportContext rc, String prefix, String saveformula, String oldvalue, String newvalue, ReportChange change, TargetSupport ts)
  {
    change.change(saveformula, oldvalue, newvalue);
    ReportValue rv = new ReportValue((byte) 0, newvalue);
    // The change is recorded first, then the new value is stored as type 0 in the report data
    // keyed as organid.reportid.reportdate, for example "O1.R1.D1".
    rc.getReportData(organid + "." + reportid + "." + reportdate, ts).updateState(saveformula, rv);
  }

  /**
   * Runs the area ordering on three group areas with start rows 1, 6 and 3; every other argument
   * is null.
   */
  public static void main(String[] args)
  {
    List das = new ArrayList();
    DataAreaable da1 = new DataGroupArea();
    DataAreaable da2 = new DataGroupArea();
    DataAreaable da3 = new DataGroupArea();
    da1.setArea(new int[] { 1, 1, 3, 9 });
    da2.setArea(new int[] { 6, 1, 7, 9 });
    da3.setArea(new int[] { 3, 1, 4, 9 });
    das.add(da1);
    das.add(da2);
    das.add(da3);
    JSONReportEngine en = new JSONReportEngine();
    en.buildArea(null, null, null, das, null);
  }
}
