/*
 * Declares one shared analytics event for viewing the set-up prompt. It carries only a label and
 * an empty category.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewLetsGetYouSetupEvent extends AnalyticsEvent2 {
   /**
    * Flags 5 turns the null category into "" and leaves the properties null.
    */
   public static final ViewLetsGetYouSetupEvent VIEW_LETS_GET_YOU_SETUP = new ViewLetsGetYouSetupEvent(5, null, "View lets get you set up", null);

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            // Equality and the constant hash code both depend on the class alone.
            if(other instanceof ViewLetsGetYouSetupEvent) {
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return 369764455;
    }

    @Override
    public final String toString() {
        return "ViewLetsGetYouSetup";
    }

    public ViewLetsGetYouSetupEvent(int flags, String category, String label, Map properties) {
        super(flags, category, label, properties);
    }
}
