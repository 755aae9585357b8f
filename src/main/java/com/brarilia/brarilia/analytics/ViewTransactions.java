/*
 * ViewTransactions is a fixed analytics event that passes mask 5, no token, the name "View
 * transactions" and null properties to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewTransactions extends AnalyticsEvent2 {
  public static final ViewTransactions INSTANCE = new ViewTransactions(5, null, "View transactions", null);

  public ViewTransactions(int defaultsMask, String token, String name, Map properties) {
    super(defaultsMask, token, name, properties);
  }

  /**
   * Class alone decides equality, so all instances match and share one constant hash.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ViewTransactions)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return 754170634;
  }

  @Override
  public String toString() {
    return "ViewTransactions";
  }
}
