/*
 * SubmitNavigationSearch is a fixed analytics event that hands mask 5, no token, the name "Submit
 * navigation search" and null properties to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class SubmitNavigationSearch extends AnalyticsEvent2 {
  public static final SubmitNavigationSearch INSTANCE = new SubmitNavigationSearch(5, null, "Submit navigation search", null);

  public SubmitNavigationSearch(int defaultsMask, String token, String name, Map properties) {
    super(defaultsMask, token, name, properties);
  }

  /**
   * Only the class is compared, so any two instances are equal, matching the fixed hash.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof SubmitNavigationSearch)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return -2077773948;
  }

  @Override
  public String toString() {
    return "SubmitNavigationSearch";
  }
}
