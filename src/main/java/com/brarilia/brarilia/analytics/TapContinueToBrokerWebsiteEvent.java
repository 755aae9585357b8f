/*
 * Analytics event for tapping continue to a broker website. Equality is by type, and the one
 * shared instance carries a page property.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class TapContinueToBrokerWebsiteEvent extends AnalyticsEvent2 {
    public static final TapContinueToBrokerWebsiteEvent tapContinueToBrokerWebsite;

    public TapContinueToBrokerWebsiteEvent(int flags, String token, String name, Map properties) {
        super(flags, token, name, properties);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof TapContinueToBrokerWebsiteEvent;
    }

    public final int hashCode() {
        return 797903725;
    }

    public final String toString() {
        return "TapContinueToBrokerWebsite";
    }

    static {
        // Flags 1 with the one-entry map {"page"="load details"}, built once when the class loads.
        tapContinueToBrokerWebsite = new TapContinueToBrokerWebsiteEvent(1, null, "Tap Continue to broker website", MapsKt.mapOf(TuplesKt.to("page", "load details")));
    }
}
