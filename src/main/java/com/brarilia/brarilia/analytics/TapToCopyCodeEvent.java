/*
 * Declares one shared analytics event for tapping to copy a code, with an empty category and no
 * properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class TapToCopyCodeEvent extends AnalyticsEvent2 {
   /**
    * Flags 5 sets the stored category to "" and the properties to null.
    */
   public static final TapToCopyCodeEvent TAP_TO_COPY_CODE = new TapToCopyCodeEvent(5, null, "Tap to copy code", null);

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            // Only the class is tested, so the stored fields never affect equality.
            if(other instanceof TapToCopyCodeEvent) {
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return -34888144;
    }

    @Override
    public final String toString() {
        return "TapToCopyCode";
    }

    public TapToCopyCodeEvent(int flags, String category, String label, Map properties) {
        super(flags, category, label, properties);
    }
}
