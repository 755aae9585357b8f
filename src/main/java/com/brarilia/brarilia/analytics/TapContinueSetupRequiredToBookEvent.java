/*
 * Analytics event for tapping continue when setup is required to book. All instances compare
 * equal, and the shared one carries a single page property.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class TapContinueSetupRequiredToBookEvent extends AnalyticsEvent2 {
    public static final TapContinueSetupRequiredToBookEvent tapContinueSetupRequiredToBook;

    public TapContinueSetupRequiredToBookEvent(int flags, String token, String name, Map properties) {
        super(flags, token, name, properties);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof TapContinueSetupRequiredToBookEvent;
    }

    public final int hashCode() {
        return 982774022;
    }

    public final String toString() {
        return "TapContinueSetupRequiredToBook";
    }

    static {
        // Uses flags 1 and a one-entry map, {"page"="load details"}, created once in the static
        // initializer.
        tapContinueSetupRequiredToBook = new TapContinueSetupRequiredToBookEvent(1, null, "Tap continue set up required to book", MapsKt.mapOf(TuplesKt.to("page", "load details")));
    }
}
