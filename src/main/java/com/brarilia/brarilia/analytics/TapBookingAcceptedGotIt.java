/*
 * Supplies one shared analytics event named "Tap got it" on AnalyticsEvent2, built with flags 1, a
 * null category and a single-entry property map.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TapBookingAcceptedGotIt extends AnalyticsEvent2 {

    /**
     * The properties map, made with Kotlin mapOf, has one entry: "page" to "booking alert".
     */
    public static final TapBookingAcceptedGotIt tapBookingAcceptedGotIt = new TapBookingAcceptedGotIt(1, null, "Tap got it", MapsKt.mapOf(TuplesKt.to("page", "booking alert")));

    public TapBookingAcceptedGotIt(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "TapBookingAcceptedGotIt";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Equality ignores name, flags and properties, so any TapBookingAcceptedGotIt equals any
        // other; the constant hashCode keeps this consistent.
        return this == o || o instanceof TapBookingAcceptedGotIt;
    }

    @Override
    public int hashCode() {
        return -716653718;
    }
}
