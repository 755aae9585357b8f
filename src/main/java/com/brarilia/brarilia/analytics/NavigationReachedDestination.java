/*
 * NavigationReachedDestination is a fixed analytics event. Unlike the mask-5 events, it passes
 * mask 4 and a non-null token, along with its name and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class NavigationReachedDestination extends AnalyticsEvent2 {
  public static final NavigationReachedDestination INSTANCE = new NavigationReachedDestination(4, "zi3w1j", "Navigation reached destination", null);

  public NavigationReachedDestination(int defaultsMask, String token, String name, Map properties) {
    super(defaultsMask, token, name, properties);
  }

  /**
   * Equality is by class alone, so every instance matches INSTANCE and shares the constant hash.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof NavigationReachedDestination)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return -123165952;
  }

  @Override
  public String toString() {
    return "NavigationReachedDestination";
  }
}
