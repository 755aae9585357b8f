/*
 * ViewMsaLandingPage is a fixed analytics event that hands mask 5, no token, the name "View msa
 * landing page" and no properties to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewMsaLandingPage extends AnalyticsEvent2 {
  public static final ViewMsaLandingPage INSTANCE = new ViewMsaLandingPage(5, null, "View msa landing page", null);

  public ViewMsaLandingPage(int defaultsMask, String token, String name, Map properties) {
    super(defaultsMask, token, name, properties);
  }

  /**
   * Only the class is tested, so any two instances compare equal and share the fixed hash.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ViewMsaLandingPage)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return 1046076224;
  }

  @Override
  public String toString() {
    return "ViewMsaLandingPage";
  }
}
