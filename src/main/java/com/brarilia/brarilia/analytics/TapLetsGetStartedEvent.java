/*
 * Declares one shared onboarding analytics event for tapping the get-started action. It keeps a
 * one-entry property map and has an empty category.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class TapLetsGetStartedEvent extends AnalyticsEvent2 {
   /**
    * Flags 1 sets only bit 1: the null category becomes "" and the map {page: onboarding} is
    * stored unchanged because bit 4 is clear.
    */
   public static final TapLetsGetStartedEvent TAP_LETS_GET_STARTED = new TapLetsGetStartedEvent(1, (String)null, "Tap let's get started", MapsKt.mapOf(new Pair[]{TuplesKt.to("page", "onboarding")}));

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            // The property map is not compared, so any instance of this class equals this one.
            if(other instanceof TapLetsGetStartedEvent) {
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return 569246262;
    }

    @Override
    public final String toString() {
        return "TapLetsGetStarted";
    }

    public TapLetsGetStartedEvent(int flags, String category, String label, Map properties) {
        super(flags, category, label, properties);
    }
}
