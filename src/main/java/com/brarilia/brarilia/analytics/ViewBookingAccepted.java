/*
 * ViewBookingAccepted is a fixed analytics event that passes mask 1, no token and the name "View
 * booking accepted" to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ViewBookingAccepted extends AnalyticsEvent2 {
  /**
   * The properties are a single-entry Kotlin map, with page set to "booking alert".
   */
  public static final ViewBookingAccepted INSTANCE = new ViewBookingAccepted(1, null, "View booking accepted", MapsKt.mapOf(TuplesKt.to("page", "booking alert")));

  public ViewBookingAccepted(int defaultsMask, String token, String name, Map properties) {
    super(defaultsMask, token, name, properties);
  }

  /**
   * Equality ignores that map and compares only the class, so all instances match.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ViewBookingAccepted)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return -1762997;
  }

  @Override
  public String toString() {
    return "ViewBookingAccepted";
  }
}
