/*
 * Declares one shared analytics event for the free-fuel referral action, with an empty category
 * and no properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ReferForFreeFuelEvent extends AnalyticsEvent2 {
   /**
    * Flags 5 turns on both defaults in the base class: category "" and null properties.
    */
   public static final ReferForFreeFuelEvent REFER_FOR_FREE_FUEL = new ReferForFreeFuelEvent(5, null, "Refer for free fuel", null);

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            // Instances never differ under equals, since no field is compared.
            if(other instanceof ReferForFreeFuelEvent) {
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return -1682306053;
    }

    @Override
    public final String toString() {
        return "ReferForFreeFuel";
    }

    public ReferForFreeFuelEvent(int flags, String category, String label, Map properties) {
        super(flags, category, label, properties);
    }
}
