/*
 * ConfirmPauseAccount is a fixed analytics event. It passes mask 5, no token, the name "Confirm
 * pause account" and no properties to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ConfirmPauseAccount extends AnalyticsEvent2 {
  public static final ConfirmPauseAccount INSTANCE = new ConfirmPauseAccount(5, null, "Confirm pause account", null);

  public ConfirmPauseAccount(int defaultsMask, String token, String name, Map properties) {
    super(defaultsMask, token, name, properties);
  }

  /**
   * Equality depends only on the class, so any two ConfirmPauseAccount objects match and share the
   * constant hash.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ConfirmPauseAccount)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return 1799605703;
  }

  @Override
  public String toString() {
    return "ConfirmPauseAccount";
  }
}
