/*
 * StartInviteFlowDashboard is a fixed analytics event that passes mask 5, no token, the name
 * "Start driver invite flow from dashboard" and no properties to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class StartInviteFlowDashboard extends AnalyticsEvent2 {
  public static final StartInviteFlowDashboard INSTANCE = new StartInviteFlowDashboard(5, null, "Start driver invite flow from dashboard", null);

  public StartInviteFlowDashboard(int defaultsMask, String token, String name, Map properties) {
    super(defaultsMask, token, name, properties);
  }

  /**
   * Class alone decides equality, so all instances are equal and share one constant hash.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof StartInviteFlowDashboard)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return -921269461;
  }

  @Override
  public String toString() {
    return "StartInviteFlowDashboard";
  }
}
