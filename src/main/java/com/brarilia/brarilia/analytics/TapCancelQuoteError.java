/*
 * TapCancelQuoteError is a fixed analytics event that hands mask 5, no token, the name "Tap cancel
 * on quote error page" and null properties to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class TapCancelQuoteError extends AnalyticsEvent2 {
  public static final TapCancelQuoteError INSTANCE = new TapCancelQuoteError(5, null, "Tap cancel on quote error page", null);

  public TapCancelQuoteError(int defaultsMask, String token, String name, Map properties) {
    super(defaultsMask, token, name, properties);
  }

  /**
   * Class alone decides equality, so all instances are equal and hash to one constant.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof TapCancelQuoteError)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return -426467239;
  }

  @Override
  public String toString() {
    return "TapCancelQuoteError";
  }
}
