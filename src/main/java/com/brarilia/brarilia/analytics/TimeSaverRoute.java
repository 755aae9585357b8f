/*
 * TimeSaverRoute is a shared analytics error value holding "time saver route". Equality checks
 * only the class, so instances built with other strings still equal INSTANCE and share its hash.
 */
package com.brarilia.brarilia.analytics;

public final class TimeSaverRoute extends AnalyticsErrorEvent {
  public static final TimeSaverRoute INSTANCE = new TimeSaverRoute("time saver route");

  public TimeSaverRoute(String value) {
    super(value);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof TimeSaverRoute)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return -143758513;
  }

  @Override
  public String toString() {
    return "TimeSaverRoute";
  }
}
