/*
 * Email2 wraps the error value "email" in one shared instance. Any Email2 equals any other by
 * class alone, and toString gives "Email" rather than the wrapped string.
 */
package com.brarilia.brarilia.analytics;

public final class Email2 extends AnalyticsErrorEvent {
  public static final Email2 INSTANCE = new Email2("email");

  public Email2(String value) {
    super(value);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Email2)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return 1127757987;
  }

  @Override
  public String toString() {
    return "Email";
  }
}
