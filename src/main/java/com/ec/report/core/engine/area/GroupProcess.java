/*
 * An area that exposes its bounds and template rows and fills itself into the format rows.
 */
package com.ec.report.core.engine.area;

import com.ec.report.core.engine.FormulaItemHandler;
import com.ec.report.core.engine.jsonreport.DataMetaable;

import java.util.List;

/** Fills a data area. */
public interface GroupProcess
{
  int[] getArea();

  List getTemplateArea();

  void process(FormulaItemHandler fih, byte areaType, DataMetaable dm);
}
