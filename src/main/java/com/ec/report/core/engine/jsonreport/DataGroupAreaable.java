package com.ec.report.core.engine.jsonreport;

/** A data area repeated per record. */
public interface DataGroupAreaable extends DataAreaable
{
  int getExtendtype();
}
