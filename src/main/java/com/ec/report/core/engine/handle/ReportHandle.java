/*
 * Default cell builder in which build and buildFinish do nothing and buildCell writes a value into
 * a grid cell.
 */
package com.ec.report.core.engine.handle;

import com.ec.report.core.engine.ComputeEngine;
import com.ec.report.core.engine.FormulaItemHandler;
import com.ec.report.core.engine.jsonreport.CellDataMetaable;
import com.ec.report.core.engine.jsonreport.DataMetaable;
import com.ec.report.core.engine.jsonreport.ReportFormateEntityable;

/** Builds cells; callers may subclass it. */
public class ReportHandle
{
  public void build(ReportFormateEntityable rf) {
  }

  public void buildFinish(ReportFormateEntityable rf) {
  }

  public void buildCell(int row, int column, DataMetaable dm, CellDataMetaable cell, FormulaItemHandler fih, int type, String itemid) {
    // The target comes from row and column, so it can differ from the cell whose data is read.
    CellDataMetaable target = (CellDataMetaable)dm.getRowColumn(row, column);
    String data = cell.getData();
    // Only data containing { is computed; text such as end is copied as is.
    target.setValue(data.contains("{") ? ComputeEngine.calc(data, fih).toString() : data);
    target.setItemid(itemid);
  }
}
