/*
 * Defines an analytics event whose shared instance is built once at class load from id 5, a fixed
 * name and null code and params.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ConfirmLockCard extends AnalyticsEvent2 {
    public static final ConfirmLockCard confirmLockCard
            = new ConfirmLockCard(5, null, "Confirm lock card", null);

    public ConfirmLockCard(int eventId, String eventCode, String eventName, Map eventParams) {
        super(eventId, eventCode, eventName, eventParams);
    }

    @Override
    public String toString() {
        return "ConfirmLockCard";
    }

    @Override
    public int hashCode() {
        return -18665141;
    }

    /**
     * Every ConfirmLockCard equals every other, so collections treat all instances as one event.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ConfirmLockCard)) {
                return false;
            }
        }

        return true;
    }
}
