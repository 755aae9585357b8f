/*
 * NavigateToFuelCardApplication is a fixed analytics event that hands mask 5, no token, the name
 * "View navigate to fuel card application" and null properties to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class NavigateToFuelCardApplication extends AnalyticsEvent2 {
  public static final NavigateToFuelCardApplication INSTANCE = new NavigateToFuelCardApplication(5, null, "View navigate to fuel card application", null);

  public NavigateToFuelCardApplication(int defaultsMask, String token, String name, Map properties) {
    super(defaultsMask, token, name, properties);
  }

  /**
   * Any two instances are equal because only the class is checked, which matches the constant
   * hash.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof NavigateToFuelCardApplication)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return -60808274;
  }

  @Override
  public String toString() {
    return "NavigateToFuelCardApplication";
  }
}
