/*
 * Builds the shared INSTANCE for "Deny explainer for notification permissions" through
 * LoggedAnalyticsEvent, with a null level, null properties and the flag bits 0b1101.
 */
package com.brarilia.brarilia.analytics;

import com.brarilia.brarilia.domain.logger.AppLogger;

import java.util.Map;

public final class DenyExplainerForNotificationPermissions extends LoggedAnalyticsEvent {
    public static final DenyExplainerForNotificationPermissions INSTANCE = new DenyExplainerForNotificationPermissions(
            "Deny explainer for notification permissions", null, null, 0b1101);

    /**
     * Passing the type check is enough for equality; the name, level, properties and flags are
     * never compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DenyExplainerForNotificationPermissions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, in line with equals.
        return -1428238216;
    }

    @Override
    public final String toString() {
        return "DenyExplainerForNotificationPermissions";
    }

    public DenyExplainerForNotificationPermissions(String eventName, AppLogger.Level level, Map properties, int flags) {
        super(eventName, level, properties, flags);
    }
}
