/*
 * Forward-only cursor over records; the index starts before the first record, so next must be
 * called before contains or getObject.
 */
package com.ec.report.core.engine.dataset;

import java.util.List;
import java.util.Map;

/** Records read one at a time. */
public class DataResultSet
{
  private List<Map<String, Object>> records;
  private int index = -1;

  public DataResultSet(List<Map<String, Object>> records) {
    this.records = records;
  }

  public boolean next() {
    // An empty list gives false on the first call.
    return ++this.index < this.records.size();
  }

  public boolean contains(String field) {
    return this.records.get(this.index).containsKey(field);
  }

  public Object getObject(String field) {
    return this.records.get(this.index).get(field);
  }
}
