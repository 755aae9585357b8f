/*
 * Analytics event for tapping quote on load details, shared as one static instance and compared by
 * type only.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class TapQuoteEvent extends AnalyticsEvent2 {
    public static final TapQuoteEvent tapQuote;

    public TapQuoteEvent(int flags, String token, String name, Map properties) {
        super(flags, token, name, properties);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof TapQuoteEvent;
    }

    public final int hashCode() {
        return 1412218633;
    }

    public final String toString() {
        return "TapQuote";
    }

    static {
        // Flags 1 with a two-entry map, {"page"="load details", "cta"="quote"}, built once at
        // class load.
        tapQuote = new TapQuoteEvent(1, null, "Tap quote on load details", MapsKt.mapOf(TuplesKt.to("page", "load details"), TuplesKt.to("cta", "quote")));
    }
}
