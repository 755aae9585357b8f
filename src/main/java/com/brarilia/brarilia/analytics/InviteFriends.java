/*
 * Defines an analytics event with a shared instance built from id 5, a fixed name and null code
 * and params.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class InviteFriends extends AnalyticsEvent2 {
    public static final InviteFriends inviteFriends = new InviteFriends(5, null, "Invite Friends", null);

    public InviteFriends(int eventId, String eventCode, String eventName, Map eventParams) {
        super(eventId, eventCode, eventName, eventParams);
    }

    @Override
    public String toString() {
        return "InviteFriends";
    }

    @Override
    public int hashCode() {
        return -458716708;
    }

    /**
     * Any InviteFriends equals any other regardless of arguments, matching the constant hashCode;
     * InviteFriend objects are never equal to it.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof InviteFriends)) {
                return false;
            }
        }

        return true;
    }
}
