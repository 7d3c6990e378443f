package com.ec.report.core.engine.jsonreport;

/** Organ and report date. */
public interface Queryable
{
  String getOrganid();

  String getReportDate();
}
