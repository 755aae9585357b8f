/*
 * MapFinishedLoading is a fixed analytics event that passes mask 5, no token, the name "Map
 * finished loading" and no properties to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class MapFinishedLoading extends AnalyticsEvent2 {
  public static final MapFinishedLoading INSTANCE = new MapFinishedLoading(5, null, "Map finished loading", null);

  public MapFinishedLoading(int defaultsMask, String token, String name, Map properties) {
    super(defaultsMask, token, name, properties);
  }

  /**
   * Only the class is compared, so all instances are equal and hash to one constant.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof MapFinishedLoading)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return -1053460002;
  }

  @Override
  public String toString() {
    return "MapFinishedLoading";
  }
}
