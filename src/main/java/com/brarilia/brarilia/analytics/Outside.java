/*
 * Outside is a shared analytics error value holding "tapped outside of tooltip area". Equality
 * checks only the class, and the hash is a fixed constant.
 */
package com.brarilia.brarilia.analytics;

public final class Outside extends AnalyticsErrorEvent {
  public static final Outside INSTANCE = new Outside("tapped outside of tooltip area");

  public Outside(String value) {
    super(value);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Outside)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return -1172720000;
  }

  @Override
  public String toString() {
    return "Outside";
  }
}
