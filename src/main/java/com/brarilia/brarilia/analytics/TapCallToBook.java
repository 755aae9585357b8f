/*
 * Defines an analytics event whose shared instance passes id 1, a fixed name, null code and a
 * one-entry params map with page set to load details.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class TapCallToBook extends AnalyticsEvent2 {
    public static final TapCallToBook tapCallToBook = new TapCallToBook(
            1, null, "Tap call to book", MapsKt.mapOf(TuplesKt.to("page", "load details")));

    public TapCallToBook(int eventId, String eventCode, String eventName, Map eventParams) {
        super(eventId, eventCode, eventName, eventParams);
    }

    @Override
    public String toString() {
        return "TapCallToBook";
    }

    @Override
    public int hashCode() {
        return 2102755221;
    }

    /**
     * The params map plays no part in equality; instances built with other params still equal the
     * shared one.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof TapCallToBook)) {
                return false;
            }
        }

        return true;
    }
}
