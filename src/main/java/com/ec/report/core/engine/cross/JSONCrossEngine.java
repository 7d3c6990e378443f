/*
 * Fills every cell of the grid row by row, left to right, through a ReportHandle, and uses the
 * handler's _Report_Handle when none is passed.
 */
package com.ec.report.core.engine.cross;

import com.ec.report.core.engine.FormulaItemHandler;
import com.ec.report.core.engine.handle.ReportHandle;
import com.ec.report.core.engine.jsonreport.CellDataMetaable;
import com.ec.report.core.engine.jsonreport.DataMetaable;
import com.ec.report.core.engine.jsonreport.ReportFormateEntityable;

/** Builds every cell. */
public class JSONCrossEngine
{
  public void buildReport(ReportFormateEntityable rf, FormulaItemHandler fih, ReportHandle fh, DataMetaable dm) {
    if (fh == null)
      fh = (ReportHandle)fih.get("_Report_Handle");
    for (int r = 0; r < dm.size(); r++)
      for (int c = 0; c < dm.getRow(r).size(); c++)
        fh.buildCell(r, c, dm, (CellDataMetaable)dm.getRowColumn(r, c), fih, -1, "");
  }
}
