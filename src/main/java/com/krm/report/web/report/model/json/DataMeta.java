/*
 * A grid of cell rows held in a list; insertRow adds blank rows in place.
 */
package com.krm.report.web.report.model.json;

import com.ec.report.core.engine.jsonreport.DataMetaable;

import java.util.ArrayList;
import java.util.List;

/** JSON rows of cells. */
public class DataMeta implements DataMetaable
{
  private List<List> rows;

  public DataMeta(List<List> rows) {
    this.rows = rows;
  }

  public int size() {
    return this.rows.size();
  }

  public List getRow(int row) {
    return this.rows.get(row);
  }

  public Object getRowColumn(int row, int column) {
    return this.rows.get(row).get(column);
  }

  public void insertRow(int beginRow, int beginColumn, int endRow, int endColumn) {
    for (int r = beginRow; r <= endRow; r++) {
      List cells = new ArrayList();
      // Each new row r copies the width of row r-1, so beginRow must be at least 1; inserting rows
      // 2 to 3 puts two blank rows before the old row 2.
      for (int c = 0; c < this.rows.get(r - 1).size(); c++)
        cells.add(new CellDataMeta("", ""));
      this.rows.add(r, cells);
    }
  }
}
