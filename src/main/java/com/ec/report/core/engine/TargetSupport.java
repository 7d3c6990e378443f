package com.ec.report.core.engine;

import java.util.List;

/** Gives the primary keys. */
public interface TargetSupport
{
  List<RepportTarget> getPrimaryKeys();
}
