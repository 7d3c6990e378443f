package com.ec.report.core.engine;

/** Told of each edit; the caller's. */
public interface ReportChange
{
  void change(String formula, String oldvalue, String newvalue);
}
