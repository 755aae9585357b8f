/*
 * Defines an analytics event whose shared instance passes id 5, a fixed name and null code and
 * params.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class InviteFriend extends AnalyticsEvent2 {
    public static final InviteFriend inviteFriend = new InviteFriend(5, null, "Invite a friend", null);

    public InviteFriend(int eventId, String eventCode, String eventName, Map eventParams) {
        super(eventId, eventCode, eventName, eventParams);
    }

    @Override
    public String toString() {
        return "InviteFriend";
    }

    @Override
    public int hashCode() {
        return -153344649;
    }

    /**
     * The instanceof test is on InviteFriend itself, so an InviteFriends instance never equals
     * this one even though both share the same parent.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof InviteFriend)) {
                return false;
            }
        }

        return true;
    }
}
