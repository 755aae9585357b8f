/*
 * Builds the shared INSTANCE for "View explainer for notification permissions" through
 * LoggedAnalyticsEvent, passing a null level, null properties and the flag bits 0b1101.
 */
package com.brarilia.brarilia.analytics;

import com.brarilia.brarilia.domain.logger.AppLogger;

import java.util.Map;

public final class ViewExplainerForNotificationPermissions extends LoggedAnalyticsEvent {
    public static final ViewExplainerForNotificationPermissions INSTANCE = new ViewExplainerForNotificationPermissions(
            "View explainer for notification permissions", null, null, 0b1101);

    /**
     * The type check is the whole test, so the name, level, properties and flags never affect
     * equality.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ViewExplainerForNotificationPermissions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, consistent with that check.
        return -1193949889;
    }

    @Override
    public final String toString() {
        return "ViewExplainerForNotificationPermissions";
    }

    public ViewExplainerForNotificationPermissions(String eventName, AppLogger.Level level, Map properties, int flags) {
        super(eventName, level, properties, flags);
    }
}
