/*
 * Address2 is a single shared analytics error value holding "Address". Its equals checks only the
 * class, so new Address2("x") equals INSTANCE and has the same fixed hash.
 */
package com.brarilia.brarilia.analytics;

public final class Address2 extends AnalyticsErrorEvent {
  public static final Address2 INSTANCE = new Address2("Address");

  public Address2(String value) {
    super(value);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Address2)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return 1294810257;
  }

  @Override
  public String toString() {
    return "Address";
  }
}
