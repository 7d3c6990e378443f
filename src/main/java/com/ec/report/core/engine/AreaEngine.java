/*
 * Logs the area's begin row, then casts the area to GroupProcess and lets it fill itself using the
 * formula handler, the given area type and the format rows.
 */
package com.ec.report.core.engine;

import com.ec.report.core.engine.area.GroupProcess;
import com.ec.report.core.engine.jsonreport.DataAreaable;
import com.ec.report.core.engine.jsonreport.DataMetaable;
import com.ec.report.core.engine.jsonreport.ReportFormateEntityable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Builds a data area. */
public class AreaEngine
{
  private static final Logger log = LoggerFactory.getLogger(AreaEngine.class);

  public static void build(ReportFormateEntityable rf, byte areaType, FormulaItemHandler fih, DataAreaable da, DataMetaable dm) {
    // getArea must return at least one element here.
    log.debug("build area at row " + da.getArea()[0]);
    ((GroupProcess)da).process(fih, areaType, dm);
  }
}
