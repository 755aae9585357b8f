/*
 * City is a shared analytics error value holding "City". Its equals checks only the class, so
 * every City is equal and has one hash, whatever string it was built with.
 */
package com.brarilia.brarilia.analytics;

public final class City extends AnalyticsErrorEvent {
  public static final City INSTANCE = new City("City");

  public City(String value) {
    super(value);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof City)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return 1462568430;
  }

  @Override
  public String toString() {
    return "City";
  }
}
