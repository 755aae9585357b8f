/*
 * GotIt is a shared analytics error value holding "got it". Any GotIt equals any other regardless
 * of its string, consistent with its fixed hash code.
 */
package com.brarilia.brarilia.analytics;

public final class GotIt extends AnalyticsErrorEvent {
  public static final GotIt INSTANCE = new GotIt("got it");

  public GotIt(String value) {
    super(value);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof GotIt)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return 464953970;
  }

  @Override
  public String toString() {
    return "GotIt";
  }
}
