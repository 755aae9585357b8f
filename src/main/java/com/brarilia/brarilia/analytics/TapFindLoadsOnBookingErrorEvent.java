/*
 * Declares one shared analytics event for tapping find loads in the booking-error pop-up, with an
 * empty category and no properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class TapFindLoadsOnBookingErrorEvent extends AnalyticsEvent2 {
   /**
    * Flags 5 means category "" and null properties, whatever is passed for those arguments.
    */
   public static final TapFindLoadsOnBookingErrorEvent TAP_FIND_LOADS_ON_BOOKING_ERROR = new TapFindLoadsOnBookingErrorEvent(5, null, "Tap find loads on booking error pop-up", null);

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            // Class identity alone decides equality; the label text is not compared.
            if(other instanceof TapFindLoadsOnBookingErrorEvent) {
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return 1337344815;
    }

    @Override
    public final String toString() {
        return "TapFindLoadsOnBookingError";
    }

    public TapFindLoadsOnBookingErrorEvent(int flags, String category, String label, Map properties) {
        super(flags, category, label, properties);
    }
}
