/*
 * Per-handler area state: for each area type byte, a map from formula to running value, plus the
 * result set whose current record supplies item values.
 */
package com.ec.report.core.engine.area;

import com.ec.report.core.engine.ReportValue;
import com.ec.report.core.engine.dataset.DataResultSet;

import java.util.HashMap;
import java.util.Map;

/** Running totals and the current result set. */
public class Machine extends HashMap<Byte, Map<String, ReportValue>>
{
  private DataResultSet resultSet;

  public Map<String, ReportValue> getAreaMap(byte areaType) {
    return get(areaType);
  }

  public ReportValue getValue(String formula) {
    // Maps are searched in HashMap order and the first one holding the formula wins; a key stored
    // with null also gives null.
    for (Map<String, ReportValue> map : values())
      if (map.containsKey(formula))
        return map.get(formula);
    return null;
  }

  public DataResultSet getResultSet() {
    return this.resultSet;
  }

  public void setResultSet(DataResultSet resultSet) {
    this.resultSet = resultSet;
  }
}
