/*
 * ViewTransferFunds is a fixed analytics event that passes mask 1 and the name "View transfer
 * funds".
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewTransferFunds extends AnalyticsEvent2 {
  /**
   * Its properties come from EventParams.msaProductParams(5, false) and are built once, when the
   * class initializes.
   */
  public static final ViewTransferFunds INSTANCE = new ViewTransferFunds(1, null, "View transfer funds", EventParams.msaProductParams(5, false));

  public ViewTransferFunds(int defaultsMask, String token, String name, Map properties) {
    super(defaultsMask, token, name, properties);
  }

  /**
   * Equality checks only the class, so the properties play no part in it.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ViewTransferFunds)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return -580792818;
  }

  @Override
  public String toString() {
    return "ViewTransferFunds";
  }
}
