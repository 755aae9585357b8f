/*
 * TruckStopDetails2 is a shared analytics error value holding "truck stop details". Equality is by
 * class only, and toString prints "TruckStopDetails" without the suffix.
 */
package com.brarilia.brarilia.analytics;

public final class TruckStopDetails2 extends AnalyticsErrorEvent {
  public static final TruckStopDetails2 INSTANCE = new TruckStopDetails2("truck stop details");

  public TruckStopDetails2(String value) {
    super(value);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof TruckStopDetails2)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return -522300817;
  }

  @Override
  public String toString() {
    return "TruckStopDetails";
  }
}
