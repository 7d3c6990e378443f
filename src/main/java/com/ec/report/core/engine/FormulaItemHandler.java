package com.ec.report.core.engine;

/** Gives formula objects and items. */
public interface FormulaItemHandler
{
  Object get(String name);

  Object getValue(String item);
}
