/*
 * Defines an analytics event whose shared instance passes event id 5, a fixed name and null code
 * and params to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class CancelPauseAccount extends AnalyticsEvent2 {
    public static final CancelPauseAccount cancelPauseAccount
            = new CancelPauseAccount(5, null, "Cancel pause account", null);

    public CancelPauseAccount(int eventId, String eventCode, String eventName, Map eventParams) {
        super(eventId, eventCode, eventName, eventParams);
    }

    @Override
    public String toString() {
        return "CancelPauseAccount";
    }

    @Override
    public int hashCode() {
        return 1919659361;
    }

    /**
     * Any CancelPauseAccount equals any other, whatever its constructor arguments, which agrees
     * with the constant hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof CancelPauseAccount)) {
                return false;
            }
        }

        return true;
    }
}
