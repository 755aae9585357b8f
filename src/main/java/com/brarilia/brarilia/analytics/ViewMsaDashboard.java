/*
 * ViewMsaDashboard is a fixed analytics event that passes mask 5, no token, the name "View ma
 * dashboard" and null properties to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewMsaDashboard extends AnalyticsEvent2 {
  public static final ViewMsaDashboard INSTANCE = new ViewMsaDashboard(5, null, "View ma dashboard", null);

  public ViewMsaDashboard(int defaultsMask, String token, String name, Map properties) {
    super(defaultsMask, token, name, properties);
  }

  /**
   * Class alone decides equality, so all instances are equal with one constant hash.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ViewMsaDashboard)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return -1431646450;
  }

  @Override
  public String toString() {
    return "ViewMsaDashboard";
  }
}
