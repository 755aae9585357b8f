/*
 * TapCancelQuote is a fixed analytics event that passes mask 1, rather than 5, together with a
 * properties map.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class TapCancelQuote extends AnalyticsEvent2 {
  /**
   * The map is built with Kotlin mapOf and holds two entries: page set to "load details" and cta
   * set to "quote".
   */
  public static final TapCancelQuote INSTANCE = new TapCancelQuote(1, null, "Tap cancel on quote alert", MapsKt.mapOf(TuplesKt.to("page", "load details"), TuplesKt.to("cta", "quote")));

  public TapCancelQuote(int defaultsMask, String token, String name, Map properties) {
    super(defaultsMask, token, name, properties);
  }

  /**
   * Equality ignores the properties and checks only the class, so every instance matches INSTANCE.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof TapCancelQuote)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return 771374831;
  }

  @Override
  public String toString() {
    return "TapCancelQuote";
  }
}
