/*
 * MiniDetails is a shared analytics error value holding "mini details". Equality ignores the
 * wrapped string and tests only the class, so the constant hash stays consistent with equals.
 */
package com.brarilia.brarilia.analytics;

public final class MiniDetails extends AnalyticsErrorEvent {
  public static final MiniDetails INSTANCE = new MiniDetails("mini details");

  public MiniDetails(String value) {
    super(value);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof MiniDetails)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return -1812251006;
  }

  @Override
  public String toString() {
    return "MiniDetails";
  }
}
