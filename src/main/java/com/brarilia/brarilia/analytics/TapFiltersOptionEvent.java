/*
 * Declares one shared analytics event for tapping the filters option, with an empty category, no
 * properties and class-based equality.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class TapFiltersOptionEvent extends AnalyticsEvent2 {
   /**
    * Flags 5 makes the base constructor ignore both the null category and the null properties
    * argument.
    */
   public static final TapFiltersOptionEvent TAP_FILTERS_OPTION = new TapFiltersOptionEvent(5, null, "Tap filters option", null);

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            if(other instanceof TapFiltersOptionEvent) {
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // A constant hash suits equals, which treats all instances as one.
        return -442199075;
    }

    @Override
    public final String toString() {
        return "TapFiltersOption";
    }

    public TapFiltersOptionEvent(int flags, String category, String label, Map properties) {
        super(flags, category, label, properties);
    }
}
