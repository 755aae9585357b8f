/*
 * TapNotNowOnEmailOrCall is a fixed analytics event that passes mask 5, no token, the name "Tap
 * not now on email and call alert" and null properties to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class TapNotNowOnEmailOrCall extends AnalyticsEvent2 {
  public static final TapNotNowOnEmailOrCall INSTANCE = new TapNotNowOnEmailOrCall(5, null, "Tap not now on email and call alert", null);

  public TapNotNowOnEmailOrCall(int defaultsMask, String token, String name, Map properties) {
    super(defaultsMask, token, name, properties);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof TapNotNowOnEmailOrCall)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return -763581460;
  }

  /**
   * The text form is "TapNotNowOnEmailOrCallToBook", not the class name, while equality stays by
   * class alone.
   */
  @Override
  public String toString() {
    return "TapNotNowOnEmailOrCallToBook";
  }
}
