/*
 * SubmitPasswordReset is a fixed analytics event that passes mask 5, no token, the name "Submit
 * password reset" and null properties to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class SubmitPasswordReset extends AnalyticsEvent2 {
  public static final SubmitPasswordReset INSTANCE = new SubmitPasswordReset(5, null, "Submit password reset", null);

  public SubmitPasswordReset(int defaultsMask, String token, String name, Map properties) {
    super(defaultsMask, token, name, properties);
  }

  /**
   * Equality by class alone keeps every instance equal to INSTANCE with the same constant hash.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof SubmitPasswordReset)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return -1774392884;
  }

  @Override
  public String toString() {
    return "SubmitPasswordReset";
  }
}
