/*
 * ViewTripPreferencesScreen is a fixed analytics event that passes mask 5, no token, the name
 * "View trip preferences screen" and null properties to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewTripPreferencesScreen extends AnalyticsEvent2 {
  public static final ViewTripPreferencesScreen INSTANCE = new ViewTripPreferencesScreen(5, null, "View trip preferences screen", null);

  public ViewTripPreferencesScreen(int defaultsMask, String token, String name, Map properties) {
    super(defaultsMask, token, name, properties);
  }

  /**
   * Equality is by class alone, so any two instances match and share the constant hash.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ViewTripPreferencesScreen)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return 755258826;
  }

  @Override
  public String toString() {
    return "ViewTripPreferencesScreen";
  }
}
