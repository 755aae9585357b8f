/*
 * TapCancelOnBookingError is a fixed analytics event that gives AnalyticsEvent2 mask 5, no token,
 * the name "Tap cancel on booking error pop-up" and no properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class TapCancelOnBookingError extends AnalyticsEvent2 {
  public static final TapCancelOnBookingError INSTANCE = new TapCancelOnBookingError(5, null, "Tap cancel on booking error pop-up", null);

  public TapCancelOnBookingError(int defaultsMask, String token, String name, Map properties) {
    super(defaultsMask, token, name, properties);
  }

  /**
   * Only the class is tested, so all instances compare equal and share the constant hash.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof TapCancelOnBookingError)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return -960461413;
  }

  @Override
  public String toString() {
    return "TapCancelOnBookingError";
  }
}
