/*
 * TapCancelSetupRequiredToBook is a fixed analytics event that passes mask 1 with a properties map
 * instead of null.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class TapCancelSetupRequiredToBook extends AnalyticsEvent2 {
  /**
   * Kotlin mapOf builds a one-entry map, with page set to "load details", which goes to
   * AnalyticsEvent2 with the name "Tap cancel set up required to book".
   */
  public static final TapCancelSetupRequiredToBook INSTANCE = new TapCancelSetupRequiredToBook(1, null, "Tap cancel set up required to book", MapsKt.mapOf(TuplesKt.to("page", "load details")));

  public TapCancelSetupRequiredToBook(int defaultsMask, String token, String name, Map properties) {
    super(defaultsMask, token, name, properties);
  }

  /**
   * Only the class is compared, so the properties never affect equality.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof TapCancelSetupRequiredToBook)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return 875745171;
  }

  @Override
  public String toString() {
    return "TapCancelSetupRequiredToBook";
  }
}
