/*
 * A data area that is filled once per record of its own list and also supplies its primary-key
 * fields. process registers each underscore template formula in the machine map for its area type,
 * then calls doClear. It then publishes a result set over the records, so item lookups read the
 * current record, and calls baseRemake and doProcess for each record. The result set is removed
 * afterwards.
 */
package com.krm.report.web.report.model.json;

import com.ec.report.core.engine.FormulaItemHandler;
import com.ec.report.core.engine.RepportTarget;
import com.ec.report.core.engine.TargetSupport;
import com.ec.report.core.engine.area.GroupProcessBase;
import com.ec.report.core.engine.area.Machine;
import com.ec.report.core.engine.dataset.DataResultSet;
import com.ec.report.core.engine.jsonreport.CellDataMetaable;
import com.ec.report.core.engine.jsonreport.DataGroupAreaable;
import com.ec.report.core.engine.jsonreport.DataMetaable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A JSON data area. */
public class DataGroupArea extends GroupProcessBase implements DataGroupAreaable, TargetSupport
{
  private int[] area;
  private byte areaType;
  private int extendtype;
  private List templateArea;
  private List<RepportTarget> primaryKeys;
  private List<Map<String, Object>> data;

  public DataGroupArea() {
  }

  public DataGroupArea(int[] area, byte areaType, int extendtype, List templateArea, List<RepportTarget> primaryKeys, List<Map<String, Object>> data) {
    this.area = area;
    this.areaType = areaType;
    this.extendtype = extendtype;
    this.templateArea = templateArea;
    this.primaryKeys = primaryKeys;
    this.data = data;
  }

  public int[] getArea() {
    return this.area;
  }

  public void setArea(int[] area) {
    this.area = area;
  }

  public byte getAreaType() {
    return this.areaType;
  }

  public int getExtendtype() {
    return this.extendtype;
  }

  public List getTemplateArea() {
    return this.templateArea;
  }

  public List<RepportTarget> getPrimaryKeys() {
    return this.primaryKeys;
  }

  public void process(FormulaItemHandler fih, byte areaType, DataMetaable dm) {
    // With no data, nothing is registered and the grid is left unchanged.
    if (this.data == null)
      return;
    Machine machine = (Machine)fih.get("__MACHINE_NAME");
    // The map must exist before the loop below puts entries into it.
    machine.computeIfAbsent(areaType, k -> new HashMap<>());
    for (Object row : this.templateArea) {
      for (Object cell : (List)row) {
        String formula = ((CellDataMetaable)cell).getData();
        // _{V} registers {V}, keyed without the underscore, with a null value.
        if (formula.startsWith("_"))
          machine.getAreaMap(areaType).put(formula.substring(1), null);
      }
    }
    doClear(fih, areaType);
    DataResultSet rs = new DataResultSet(this.data);
    machine.setResultSet(rs);
    // The row number starts at beginRowNum and grows by rowSize per record; next advances the
    // cursor before each pass.
    for (int rownum = beginRowNum(); rs.next(); rownum += rowSize()) {
      baseRemake(fih, dm, rs, this, rownum, this);
      doProcess(fih, areaType);
    }
    // Later item lookups then fall back to stored report data.
    machine.setResultSet(null);
  }
}
