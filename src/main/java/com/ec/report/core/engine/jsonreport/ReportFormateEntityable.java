/*
 * A format: query objects, a cell grid and data areas.
 */
package com.ec.report.core.engine.jsonreport;

import java.util.List;
import java.util.Map;

/** A report format. */
public interface ReportFormateEntityable
{
  Map<?, ?> getQueryables();

  DataMetaable getDataMeta();

  List getDataArea();
}
