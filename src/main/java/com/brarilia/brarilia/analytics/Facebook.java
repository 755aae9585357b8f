/*
 * Facebook is a shared analytics error value holding "facebook". Equality is by class only, so
 * every Facebook instance matches INSTANCE and returns the same constant hash.
 */
package com.brarilia.brarilia.analytics;

public final class Facebook extends AnalyticsErrorEvent {
  public static final Facebook INSTANCE = new Facebook("facebook");

  public Facebook(String value) {
    super(value);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Facebook)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return 1540078687;
  }

  @Override
  public String toString() {
    return "Facebook";
  }
}
