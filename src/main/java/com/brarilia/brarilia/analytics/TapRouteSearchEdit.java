/*
 * Builds the shared INSTANCE for "Tap route search edit", handing type 5, a null source and null
 * properties to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class TapRouteSearchEdit extends AnalyticsEvent2 {
    public static final TapRouteSearchEdit INSTANCE = new TapRouteSearchEdit(
            5,
            null,
            "Tap route search edit",
            null
    );

    /**
     * Every TapRouteSearchEdit equals every other, so the constructor arguments do not affect
     * equality.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TapRouteSearchEdit)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash to match.
        return -591319224;
    }

    @Override
    public final String toString() {
        return "TapRouteSearchEdit";
    }

    public TapRouteSearchEdit(int type, String source, String eventName, Map properties) {
        super(type, source, eventName, properties);
    }
}
