/*
 * ViewMsaProductSelection is a fixed analytics event that passes mask 5, no token, the name "View
 * card product selector" and null properties to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewMsaProductSelection extends AnalyticsEvent2 {
  public static final ViewMsaProductSelection INSTANCE = new ViewMsaProductSelection(5, null, "View card product selector", null);

  public ViewMsaProductSelection(int defaultsMask, String token, String name, Map properties) {
    super(defaultsMask, token, name, properties);
  }

  /**
   * Equality depends only on the class, so every instance matches INSTANCE and returns the same
   * constant hash.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ViewMsaProductSelection)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return 473554851;
  }

  @Override
  public String toString() {
    return "ViewMsaProductSelection";
  }
}
