/*
 * ViewCardPersonalization is a fixed analytics event that passes mask 1, no token and the name
 * "[Card Application] View card personalization".
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewCardPersonalization extends AnalyticsEvent2 {
  /**
   * Its properties come from EventParams.msaApplicationParams(null, 7) and are built once, when
   * the class initializes.
   */
  public static final ViewCardPersonalization INSTANCE = new ViewCardPersonalization(1, null, "[Card Application] View card personalization", EventParams.msaApplicationParams(null, 7));

  public ViewCardPersonalization(int defaultsMask, String token, String name, Map properties) {
    super(defaultsMask, token, name, properties);
  }

  /**
   * Equality checks only the class, not the properties.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ViewCardPersonalization)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return 786643359;
  }

  @Override
  public String toString() {
    return "ViewCardPersonalization";
  }
}
