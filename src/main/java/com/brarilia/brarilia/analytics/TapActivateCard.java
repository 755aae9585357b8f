/*
 * Builds the shared INSTANCE for "Tap activate card", handing type 5, a null source and null
 * properties to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class TapActivateCard extends AnalyticsEvent2 {
    public static final TapActivateCard INSTANCE = new TapActivateCard(
            5,
            null,
            "Tap activate card",
            null
    );

    /**
     * Equality depends on the class alone, so objects built with other arguments still equal
     * INSTANCE.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TapActivateCard)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps equal objects hashing alike.
        return -1176876682;
    }

    @Override
    public final String toString() {
        return "TapActivateCard";
    }

    public TapActivateCard(int type, String source, String eventName, Map properties) {
        super(type, source, eventName, properties);
    }
}
