/*
 * Builds the shared INSTANCE for the event "Tap email now on booking pop-up", handing type 5, a
 * null source and null properties to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class TapEmailNowOnEmailToBook extends AnalyticsEvent2 {
    public static final TapEmailNowOnEmailToBook INSTANCE = new TapEmailNowOnEmailToBook(
            5,
            null,
            "Tap email now on booking pop-up",
            null
    );

    /**
     * Any object of this class equals any other, whatever arguments built it.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TapEmailNowOnEmailToBook)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, in step with that equality.
        return 703894132;
    }

    @Override
    public final String toString() {
        return "TapEmailNowOnEmailToBook";
    }

    public TapEmailNowOnEmailToBook(int type, String source, String eventName, Map properties) {
        super(type, source, eventName, properties);
    }
}
