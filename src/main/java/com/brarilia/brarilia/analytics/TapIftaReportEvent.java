/*
 * Declares one shared analytics event for tapping the IFTA report button, with an empty category
 * and no properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class TapIftaReportEvent extends AnalyticsEvent2 {
   /**
    * Flags 5 applies both base-class defaults: "" for the category and null for the properties.
    */
   public static final TapIftaReportEvent TAP_IFTA_REPORT = new TapIftaReportEvent(5, null, "Tap IFTA report button", null);

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            // Equality checks only the class, matching the constant hash code.
            if(other instanceof TapIftaReportEvent) {
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return 296188337;
    }

    @Override
    public final String toString() {
        return "TapIftaReport";
    }

    public TapIftaReportEvent(int flags, String category, String label, Map properties) {
        super(flags, category, label, properties);
    }
}
