/*
 * Declares one shared analytics event for a failed two-factor screen, with an empty category and
 * no properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class RealTwoFaScreenFailureEvent extends AnalyticsEvent2 {
   /**
    * Flags 5 replaces the null category with "" and keeps the properties null.
    */
   public static final RealTwoFaScreenFailureEvent REAL_TWO_FA_SCREEN_FAILURE = new RealTwoFaScreenFailureEvent(5, null, "Real2fa failure", null);

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            // Equality rests on the class alone, so the label plays no part.
            if(other instanceof RealTwoFaScreenFailureEvent) {
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // This fixed hash agrees with that class-only equality.
        return 1934786373;
    }

    @Override
    public final String toString() {
        return "RealTwoFaScreenFailure";
    }

    public RealTwoFaScreenFailureEvent(int flags, String category, String label, Map properties) {
        super(flags, category, label, properties);
    }
}
