/*
 * Defines an analytics event whose shared instance passes id 5, a fixed name and null code and
 * params to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class LockCardFromManageDriver extends AnalyticsEvent2 {
    public static final LockCardFromManageDriver lockCardFromManageDriver
            = new LockCardFromManageDriver(5, null, "Tap lock card from manage driver", null);

    public LockCardFromManageDriver(
            int eventId, String eventCode, String eventName, Map eventParams) {
        super(eventId, eventCode, eventName, eventParams);
    }

    @Override
    public String toString() {
        return "LockCardFromManageDriver";
    }

    @Override
    public int hashCode() {
        return -1920707038;
    }

    /**
     * Equality ignores every constructor argument: any LockCardFromManageDriver equals any other,
     * so the constant hashCode keeps equal objects in one hash bucket.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof LockCardFromManageDriver)) {
                return false;
            }
        }

        return true;
    }
}
