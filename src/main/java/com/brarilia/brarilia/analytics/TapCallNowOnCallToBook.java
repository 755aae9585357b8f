/*
 * Defines an analytics event whose shared instance passes id 5, a fixed name and null code and
 * params.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class TapCallNowOnCallToBook extends AnalyticsEvent2 {
    public static final TapCallNowOnCallToBook tapCallNowOnCallToBook = new TapCallNowOnCallToBook(
            5, null, "Tap call now on booking pop-up", null);

    public TapCallNowOnCallToBook(int eventId, String eventCode, String eventName, Map eventParams) {
        super(eventId, eventCode, eventName, eventParams);
    }

    @Override
    public String toString() {
        return "TapCallNowOnCallToBook";
    }

    @Override
    public int hashCode() {
        return -953026362;
    }

    /**
     * Equality does not look at id, name or params; every TapCallNowOnCallToBook is equal to every
     * other and none equals a TapCallToBook.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof TapCallNowOnCallToBook)) {
                return false;
            }
        }

        return true;
    }
}
