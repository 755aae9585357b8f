/*
 * Builds the shared INSTANCE for "Accept explainer for notification permissions" through
 * LoggedAnalyticsEvent, passing a null level, null properties and the flag bits 0b1101.
 */
package com.brarilia.brarilia.analytics;

import com.brarilia.brarilia.domain.logger.AppLogger;

import java.util.Map;

public final class AcceptExplainerForNotificationPermissions extends LoggedAnalyticsEvent {
    public static final AcceptExplainerForNotificationPermissions INSTANCE = new AcceptExplainerForNotificationPermissions(
            "Accept explainer for notification permissions", null, null, 0b1101);

    /**
     * The type check is the whole test: any two objects of this class are equal, since none of the
     * four constructor arguments is compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AcceptExplainerForNotificationPermissions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, so it stays consistent with equals.
        return -1883229188;
    }

    @Override
    public final String toString() {
        return "AcceptExplainerForNotificationPermissions";
    }

    public AcceptExplainerForNotificationPermissions(String eventName, AppLogger.Level level, Map properties, int flags) {
        super(eventName, level, properties, flags);
    }
}
