/*
 * Defines an analytics event with a shared instance using event id 5, no event code and no params.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class CloseInviteFlow extends AnalyticsEvent2 {
    public static final CloseInviteFlow closeInviteFlow
            = new CloseInviteFlow(5, null, "Close invite flow", null);

    public CloseInviteFlow(int eventId, String eventCode, String eventName, Map eventParams) {
        super(eventId, eventCode, eventName, eventParams);
    }

    @Override
    public String toString() {
        return "CloseInviteFlow";
    }

    @Override
    public int hashCode() {
        return -1224991873;
    }

    /**
     * Returns true for the same object or any other CloseInviteFlow, so distinct constructor
     * arguments never make two instances unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof CloseInviteFlow)) {
                return false;
            }
        }

        return true;
    }
}
