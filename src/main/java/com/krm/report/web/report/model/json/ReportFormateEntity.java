/*
 * Holds a JSON format's query objects, cell grid and data areas, set at construction with no
 * setters; the getters return the stored objects, so edits to the grid show through.
 */
package com.krm.report.web.report.model.json;

import com.ec.report.core.engine.jsonreport.DataMetaable;
import com.ec.report.core.engine.jsonreport.ReportFormateEntityable;

import java.util.List;
import java.util.Map;

/** A JSON report format. */
public class ReportFormateEntity implements ReportFormateEntityable
{
  private Map<?, ?> queryables;
  private DataMetaable dataMeta;
  private List dataArea;

  public ReportFormateEntity(Map<?, ?> queryables, DataMetaable dataMeta, List dataArea) {
    this.queryables = queryables;
    this.dataMeta = dataMeta;
    this.dataArea = dataArea;
  }

  public Map<?, ?> getQueryables() {
    return this.queryables;
  }

  public DataMetaable getDataMeta() {
    return this.dataMeta;
  }

  public List getDataArea() {
    return this.dataArea;
  }
}
