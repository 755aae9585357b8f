/*
 * Declares one shared analytics event for tapping to add a first payment method, with an empty
 * category and no properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class TapToAddFirstPaymentMethodEvent extends AnalyticsEvent2 {
   /**
    * Flags 5 combines the empty-category bit and the null-properties bit.
    */
   public static final TapToAddFirstPaymentMethodEvent TAP_TO_ADD_FIRST_PAYMENT_METHOD = new TapToAddFirstPaymentMethodEvent(5, null, "Tap to add first payment method", null);

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            // Any instance of this class compares equal, since the label is never read here.
            if(other instanceof TapToAddFirstPaymentMethodEvent) {
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return 532266954;
    }

    @Override
    public final String toString() {
        return "TapToAddFirstPaymentMethod";
    }

    public TapToAddFirstPaymentMethodEvent(int flags, String category, String label, Map properties) {
        super(flags, category, label, properties);
    }
}
