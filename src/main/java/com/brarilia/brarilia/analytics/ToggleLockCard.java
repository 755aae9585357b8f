/*
 * ToggleLockCard is an analytics event named "Toggle lock card" with mask 1. Its properties are
 * the map from EventParams.msaProductParams(7, false) plus a "locked" entry, and unlike the
 * singleton events, instances differ by their locked flag.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import kotlin.Unit;

public final class ToggleLockCard extends AnalyticsEvent2 {
  public final boolean locked;

  // Builds the event properties, which must exist before the superclass is called.
  private static final Map lockParams(boolean locked) {
    Map map = EventParams.msaProductParams(7, false);
    map.put("locked", locked);
    Unit unit = Unit.INSTANCE;
    return map;
  }

  public ToggleLockCard(boolean locked) {
    super(1, null, "Toggle lock card", lockParams(locked));
    this.locked = locked;
  }

  /**
   * Two events are equal only when their locked values match, so a true event never equals a false
   * one.
   */
  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ToggleLockCard) {
        ToggleLockCard card = (ToggleLockCard)other;
        if (this.locked == card.locked) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // Boolean.hashCode gives 1231 for true and 1237 for false, so equal events share a hash.
    return Boolean.hashCode(this.locked);
  }

  @Override
  public String toString() {
    return "ToggleLockCard(locked=" + this.locked + ")";
  }
}
