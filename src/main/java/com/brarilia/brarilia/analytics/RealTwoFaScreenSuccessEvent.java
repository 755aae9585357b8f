/*
 * Declares one shared analytics event for a successful two-factor screen. Equality, hashing and
 * the string form are all fixed per class.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class RealTwoFaScreenSuccessEvent extends AnalyticsEvent2 {
   /**
    * With flags 5 the stored category is "" and the properties are null, whatever is passed for
    * them.
    */
   public static final RealTwoFaScreenSuccessEvent REAL_TWO_FA_SCREEN_SUCCESS = new RealTwoFaScreenSuccessEvent(5, null, "Real2fa success", null);

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            if(other instanceof RealTwoFaScreenSuccessEvent) {
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return 1154190782;
    }

    @Override
    public final String toString() {
        // Returns a fixed name, not the label, so logs built from toString do not show the label
        // text.
        return "RealTwoFaScreenSuccess";
    }

    public RealTwoFaScreenSuccessEvent(int flags, String category, String label, Map properties) {
        super(flags, category, label, properties);
    }
}
