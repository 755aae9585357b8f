/*
 * ViewTripOptimizedRouteScreen is a fixed analytics event that hands mask 5, no token, the name
 * "View trip optimized route screen" and no properties to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewTripOptimizedRouteScreen extends AnalyticsEvent2 {
  public static final ViewTripOptimizedRouteScreen INSTANCE = new ViewTripOptimizedRouteScreen(5, null, "View trip optimized route screen", null);

  public ViewTripOptimizedRouteScreen(int defaultsMask, String token, String name, Map properties) {
    super(defaultsMask, token, name, properties);
  }

  /**
   * Only the class is compared, so every instance equals INSTANCE with the same constant hash.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ViewTripOptimizedRouteScreen)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return -1718001048;
  }

  @Override
  public String toString() {
    return "ViewTripOptimizedRouteScreen";
  }
}
