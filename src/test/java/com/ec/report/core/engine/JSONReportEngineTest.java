/*
 * Exercises JSONReportEngine on a three-row sheet: a total cell, a type-1 template row with key,
 * value and running total, and an end row. The instance initializer stores edits for A1 and A2
 * under 1.G01.d and logs each change. fill writes each cell value followed by a comma and ends
 * each row with a bar. JUnit builds a fresh instance per test, so each test starts from a new
 * sheet and context.
 */
package com.ec.report.core.engine;

import static org.junit.Assert.*;

import com.ec.report.core.engine.cross.JSONCrossEngine;
import com.krm.report.web.report.model.json.*;
import java.util.*;
import org.junit.Test;

public class JSONReportEngineTest
{
  JSONReportEngine en = new JSONReportEngine();
  ReportContext rc = new ReportContext();
  Map<String, Object> props = Collections.singletonMap("reportid", "G01");
  String changes = "";
  List<List> sheet = new ArrayList<>(Arrays.asList(row("-1", "{A1}+{A2}"), row("1", "{K}", "{V}", "_{V}"), row("-1", "end", "", "")));

  {
    // A TreeMap visits A2 before {A1}, since A sorts before {.
    Map<String, String[]> edits = new TreeMap<>();
    edits.put("{A1}", new String[] { "", "150" });
    edits.put("A2", new String[] { "", "50" });
    // Each change appends the formula, the old value, > and the new value.
    en.doFillContext("G01", "1", "d", rc, edits, props, (f, o, n) -> changes += f + o + ">" + n + ",", null);
  }

  static List row(String type, String... data) {
    List row = new ArrayList();
    for (String d : data)
      row.add(new CellDataMeta(d, type));
    return row;
  }

  /**
   * Each record string splits into K from its first character and V from the rest, so a10 gives
   * K=a and V=10.
   */
  DataGroupArea area(int r, int ext, String... records) {
    List<Map<String, Object>> data = new ArrayList<>();
    for (String record : records) {
      Map<String, Object> m = new HashMap<>();
      m.put("K", record.substring(0, 1));
      m.put("V", record.substring(1));
      data.add(m);
    }
    return new DataGroupArea(new int[] { r, 0, r, 2 }, (byte) 1, ext, Arrays.asList(sheet.get(r)), Arrays.asList(new RepportTarget("K"), new RepportTarget("V")), data);
  }

  String fill(String organid, DataGroupArea... das) {
    en.getReportBody(new ReportFormateEntity(Collections.singletonMap("q", new Query(organid, "d")), new DataMeta(sheet), Arrays.asList(das)), rc, props);
    String s = "";
    for (List row : sheet) {
      for (Object cell : row)
        s += ((CellDataMeta)cell).getValue() + ",";
      s += "|";
    }
    return s;
  }

  String calc(String formula) {
    return en.buildReportValue("1", "d", formula, rc, props).toString();
  }

  @Test
  public void editsThenComputesAndExplains() {
    // Both changes are expected without braces and with an empty old value.
    assertEquals("A2>50,A1>150,", changes);
    assertEquals("200.0", calc("{A1}+{A2}"));
    assertEquals("400.0", calc("({A1}+{A2})*2"));
    assertEquals("150", calc("{A1}"));
    assertEquals("150.0", calc("{A1}+{Z9}"));
    assertEquals("({A1}[150]+{B9}[0])*2", en.formulaExplain("1", "d", rc, props, "({A1}+{B9})*2"));
  }

  @Test(expected = RuntimeException.class)
  public void refusesObjectFilling() {
    en.doFillObject("G01", "1", "d", rc, null, props);
  }

  @Test
  public void fillsFixedCellsThenAreas() {
    // Extend type 2 is expected to add a row per extra record, pushing end down, with totals 10,
    // 30 and 35.
    assertEquals("200.0,|a,10,10.0,|b,20,30.0,|c,5,35.0,|end,,,|", fill("1", area(1, 2, "a10", "b20", "c5")));
    // The item id joins record b's key fields K and V with ^.
    assertEquals("b^20", ((CellDataMeta)sheet.get(2).get(0)).getItemid());
  }

  @Test
  public void areaRules() {
    // With a blank organ id, only the area row is expected to be filled.
    assertEquals("null,|a,1,1.0,|null,null,null,|", fill(" ", area(1, 2, "a1")));
    // Extend type 1 is expected to overwrite the next row rather than insert one, so b replaces
    // end.
    assertEquals("200.0,|a,1,1.0,|b,2,3.0,|", fill("1", area(1, 1, "a1", "b2")));
    // A second template row lets two areas fill in one pass, each with its own running total: 5,
    // then 11.
    sheet.add(row("1", "{K}", "{V}", "_{V}"));
    assertEquals("200.0,|a,1,1.0,|b,2,3.0,|end,,,|x,5,5.0,|y,6,11.0,|", fill("1", area(1, 2, "a1", "b2"), area(3, 2, "x5", "y6")));
  }

  @Test
  public void crossAndMainBuild() {
    // subList shares the sheet, so building row 0 writes 200.0 into the sheet itself.
    new JSONCrossEngine().buildReport(null, new FormulaExecHandler("1", "d", rc, props), null, new DataMeta(sheet.subList(0, 1)));
    assertEquals("200.0", ((CellDataMeta)sheet.get(0).get(0)).getValue());
    JSONReportEngine.main(null);
  }
}
