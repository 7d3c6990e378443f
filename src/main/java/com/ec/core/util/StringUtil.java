/*
 * Null-safe string checks where isNotBlank rejects null and whitespace-only text, and equals
 * treats two nulls as equal.
 */
package com.ec.core.util;

/** Null-safe string checks. */
public class StringUtil
{
  public static boolean isNotBlank(String s) {
    return s != null && s.trim().length() > 0;
  }

  public static boolean equals(String a, String b) {
    return a == null ? b == null : a.equals(b);
  }
}
