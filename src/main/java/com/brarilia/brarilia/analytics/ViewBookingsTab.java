/*
 * ViewBookingsTab is a fixed analytics event that passes mask 1 and the name "View bookings
 * screen".
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ViewBookingsTab extends AnalyticsEvent2 {
  /**
   * The properties map, built with Kotlin mapOf, has one entry: page set to "bookings".
   */
  public static final ViewBookingsTab INSTANCE = new ViewBookingsTab(1, null, "View bookings screen", MapsKt.mapOf(TuplesKt.to("page", "bookings")));

  public ViewBookingsTab(int defaultsMask, String token, String name, Map properties) {
    super(defaultsMask, token, name, properties);
  }

  /**
   * Only the class decides equality, so every instance equals INSTANCE and shares its hash.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ViewBookingsTab)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return -2055141978;
  }

  @Override
  public String toString() {
    return "ViewBookingsTab";
  }
}
