/*
 * Analytics event for a requested account deletion, held as one static instance. All instances are
 * equal and hash the same.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class DeleteAccountRequestedEvent extends AnalyticsEvent2 {
    /**
     * Initialized inline with flags 5 and a null token and property map.
     */
    public static final DeleteAccountRequestedEvent deleteAccountRequested = new DeleteAccountRequestedEvent(5, null, "Delete account requested", null);

    public DeleteAccountRequestedEvent(int flags, String token, String name, Map properties) {
        super(flags, token, name, properties);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof DeleteAccountRequestedEvent;
    }

    public final int hashCode() {
        return -1239465476;
    }

    public final String toString() {
        return "DeleteAccountRequested";
    }
}
