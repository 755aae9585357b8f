/*
 * ViewNavigationChooseDestination is a fixed analytics event that passes mask 5, no token, the
 * name "View navigation choose destination" and null properties to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewNavigationChooseDestination extends AnalyticsEvent2 {
  public static final ViewNavigationChooseDestination INSTANCE = new ViewNavigationChooseDestination(5, null, "View navigation choose destination", null);

  public ViewNavigationChooseDestination(int defaultsMask, String token, String name, Map properties) {
    super(defaultsMask, token, name, properties);
  }

  /**
   * Any two instances are equal because only the class is checked, which is consistent with the
   * fixed hash code.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ViewNavigationChooseDestination)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return 419118958;
  }

  @Override
  public String toString() {
    return "ViewNavigationChooseDestination";
  }
}
