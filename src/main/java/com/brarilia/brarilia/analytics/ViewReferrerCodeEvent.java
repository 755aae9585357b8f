/*
 * Declares one shared analytics event for viewing the referrer code, with an empty category and no
 * properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewReferrerCodeEvent extends AnalyticsEvent2 {
   /**
    * Flags 5 gives the base class "" for the category and null for the properties.
    */
   public static final ViewReferrerCodeEvent VIEW_REFERRER_CODE = new ViewReferrerCodeEvent(5, null, "View referrer code", null);

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            // Matching on class alone makes every instance equal to every other.
            if(other instanceof ViewReferrerCodeEvent) {
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return 1000319073;
    }

    @Override
    public final String toString() {
        return "ViewReferrerCode";
    }

    public ViewReferrerCodeEvent(int flags, String category, String label, Map properties) {
        super(flags, category, label, properties);
    }
}
