/*
 * A format region with int bounds and an area type byte.
 */
package com.ec.report.core.engine.jsonreport;

/** A data area. */
public interface DataAreaable
{
  int[] getArea();

  void setArea(int[] area);

  byte getAreaType();
}
