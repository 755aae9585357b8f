/*
 * Builds the shared INSTANCE for "Tap email to book", with type 1, a null source and a one-entry
 * properties map whose "page" key holds "load details".
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class TapEmailToBook extends AnalyticsEvent2 {
    /**
     * The one-entry map is created once, when the class initializes.
     */
    public static final TapEmailToBook INSTANCE = new TapEmailToBook(
            1,
            null,
            "Tap email to book",
            MapsKt.mapOf(
                    TuplesKt.to("page", "load details")
            )
    );

    /**
     * Equality checks the class alone; the map and the name are never compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TapEmailToBook)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -35046003;
    }

    @Override
    public final String toString() {
        return "TapEmailToBook";
    }

    public TapEmailToBook(int type, String source, String eventName, Map properties) {
        super(type, source, eventName, properties);
    }
}
