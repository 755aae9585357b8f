/*
 * Analytics event for opening the invite flow, shared as one static instance.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class OpenInviteFlowEvent extends AnalyticsEvent2 {
    /**
     * Flags 5 and null token and properties pass straight to AnalyticsEvent2; equality is by type
     * only.
     */
    public static final OpenInviteFlowEvent openInviteFlow = new OpenInviteFlowEvent(5, null, "Open invite flow", null);

    public OpenInviteFlowEvent(int flags, String token, String name, Map properties) {
        super(flags, token, name, properties);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof OpenInviteFlowEvent;
    }

    public final int hashCode() {
        return 489845809;
    }

    public final String toString() {
        return "OpenInviteFlow";
    }
}
