/*
 * Text is a shared analytics error value holding "text". Any Text equals any other by class alone,
 * so the fixed hash code stays consistent with equals.
 */
package com.brarilia.brarilia.analytics;

public final class Text extends AnalyticsErrorEvent {
  public static final Text INSTANCE = new Text("text");

  public Text(String value) {
    super(value);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Text)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return 1973107597;
  }

  @Override
  public String toString() {
    return "Text";
  }
}
