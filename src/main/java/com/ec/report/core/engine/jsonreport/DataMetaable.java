/*
 * A grid of rows read by index that can also take inserted rows.
 */
package com.ec.report.core.engine.jsonreport;

import java.util.List;

/** A format's rows of cells. */
public interface DataMetaable
{
  int size();

  List getRow(int row);

  Object getRowColumn(int row, int column);

  void insertRow(int beginRow, int beginColumn, int endRow, int endColumn);
}
