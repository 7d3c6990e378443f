/*
 * Evaluates formulas whose items are brace names such as {A1}. Items are swapped for handler
 * values, and exp4j evaluates the resulting text as a double. A leading underscore adds the
 * machine's stored total for the rest of the formula.
 */
package com.ec.report.core.engine;

import com.ec.report.core.engine.area.Machine;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.objecthunter.exp4j.ExpressionBuilder;

/** Computes and explains formulas. */
public class ComputeEngine
{
  private static final Pattern ITEM = Pattern.compile("\\{[^{}]*\\}");

  public static ReportValue calc(String formula, FormulaItemHandler fih) {
    // With a stored total of 10.0 and a current V of 20, _{V} yields 30.0.
    if (formula.startsWith("_")) {
      String rest = formula.substring(1);
      double total = Double.parseDouble(((Machine)fih.get("__MACHINE_NAME")).getValue(rest).toString()) + Double.parseDouble(calc(rest, fih).toString());
      return new ReportValue((byte) 1, String.valueOf(total));
    }
    // A lone item keeps its raw text as type 0, so {A1} gives 150, not 150.0.
    if (ITEM.matcher(formula).matches())
      return new ReportValue((byte) 0, String.valueOf(fih.getValue(formula)));
    return new ReportValue((byte) 1, String.valueOf(new ExpressionBuilder(explain(formula, fih).toString()).build().evaluate()));
  }

  public static StringBuilder explain(String formula, FormulaItemHandler fih) {
    StringBuilder sb = new StringBuilder();
    Matcher m = ITEM.matcher(formula);
    int end = 0;
    while (m.find()) {
      sb.append(formula, end, m.start()).append(fih.getValue(m.group()));
      end = m.end();
    }
    return sb.append(formula.substring(end));
  }
}
