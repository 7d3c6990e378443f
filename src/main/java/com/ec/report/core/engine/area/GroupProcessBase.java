/*
 * Shared base for group-area processors. It takes sizes and origin from getArea, read as start
 * row, start column, end row and end column. baseRemake copies the template rows into the report
 * meta for one group record. It writes the cells through the handler's ReportHandle and tags them
 * with an item id built from primary key values. doProcess recalculates the per-area values kept
 * by the Machine stored in the handler, and doClear zeroes them.
 */
package com.ec.report.core.engine.area;

import com.ec.report.core.engine.ComputeEngine;
import com.ec.report.core.engine.FormulaItemHandler;
import com.ec.report.core.engine.ReportValue;
import com.ec.report.core.engine.RepportTarget;
import com.ec.report.core.engine.TargetSupport;
import com.ec.report.core.engine.dataset.DataResultSet;
import com.ec.report.core.engine.handle.ReportHandle;
import com.ec.report.core.engine.jsonreport.CellDataMetaable;
import com.ec.report.core.engine.jsonreport.DataGroupAreaable;
import com.ec.report.core.engine.jsonreport.DataMetaable;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class GroupProcessBase
  implements GroupProcess
{
  private final Logger log = LoggerFactory.getLogger(GroupProcessBase.class);

  public int rowSize()
  {
    int[] area = getArea();
    // Both end rows are inclusive, so an area {1, 1, 3, 9} has 3 rows.
    return (area[2] - area[0] + 1);
  }

  public int beginRowNum() {
    return getArea()[0];
  }

  public int beginColumnNum() {
    return getArea()[1];
  }

  /**
   * row and column are offsets inside the template area, not report coordinates.
   */
  public CellDataMetaable getTemplateCellMeta(int row, int column) {
    return ((CellDataMetaable)((List)getTemplateArea().get(row)).get(column));
  }

  public void baseRemake(FormulaItemHandler fih, DataMetaable dm, DataResultSet resultSet, TargetSupport ts, int currentRownum, DataGroupAreaable da)
  {
    ReportHandle fh = (ReportHandle)fih.get("_Report_Handle");

    // item id is the primary key values joined by '^'
    StringBuffer itemid = new StringBuffer();
    // Keys whose current values are A and B give the id "A^B", and no keys give an empty id; the
    // values are read through the handler, so it must point at the current record.
    for (RepportTarget rt : ts.getPrimaryKeys()) {
      if (itemid.length() > 0) {
        itemid.append("^");
      }
      itemid.append(fih.getValue("{" + rt.getTargetField() + "}"));
    }

    int rowsize = rowSize();
    for (int r = 0; r < rowsize; ++r) {
      // Template row r lands on report row currentRownum + r, and each column is shifted by the
      // area's start column.
      int sr = currentRownum + r;
      int columnsize = ((List)getTemplateArea().get(r)).size();
      CellDataMetaable cdm = getTemplateCellMeta(r, 0);

      this.log.debug(toString() + "," + cdm.getData());
      // For extend type 2, a row is inserted once sr exceeds the area's end row:
      // with end row 3, rows up to 3 are written in place and row 4 onward is inserted.
      if ((da.getExtendtype() == 2) && 
        (sr > da.getArea()[2])) {
        dm.insertRow(sr, beginColumnNum(), sr, beginColumnNum());
      }

      for (int c = 0; c < columnsize; c++) {
        int sc = beginColumnNum() + c;
        CellDataMetaable cell = getTemplateCellMeta(r, c);
        // Area marker 1 and the item id separate these cells from fixed cells, which are built
        // with -1 and an empty id.
        fh.buildCell(sr, sc, dm, cell, fih, 1, itemid.toString());
      }
    }
  }

  public void doProcess(FormulaItemHandler fih, byte areaType)
  {
    Machine machine = (Machine)fih.get("__MACHINE_NAME");
    // The handler must hold a Machine under "__MACHINE_NAME"; a null map for this area type means
    // there is nothing to do.
    Map<String, ReportValue> map = machine.getAreaMap(areaType);

    if (map == null)
      return;
    for (Map.Entry entry : map.entrySet()) {
      // Each key is prefixed with "_" and recalculated, and the result is written into the
      // existing ReportValue so that holders of that object see the new value.
      String formula = "_" + entry.getKey();
      ReportValue rv = ComputeEngine.calc(formula, fih);
      ((ReportValue)entry.getValue()).setValue(rv.toString());
    }
  }

  public void doClear(FormulaItemHandler fih, byte areaType)
  {
    Machine machine = (Machine)fih.get("__MACHINE_NAME");
    Map<String, ReportValue> map = machine.getAreaMap(areaType);
    if (map == null)
      return;
    for (Map.Entry entry : map.entrySet()) {
      // Each entry is replaced with a new zero double value rather than changed in place.
      entry.setValue(ReportValue.zeroDoubleValue());
    }
  }
}
