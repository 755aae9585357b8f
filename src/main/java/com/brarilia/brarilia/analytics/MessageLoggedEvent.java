package com.brarilia.brarilia.analytics;

import com.brarilia.brarilia.domain.logger.AppLogger;

import java.util.Map;

/**
 * Hands name, level, properties and flags straight to LoggedAnalyticsEvent and defines nothing
 * further.
 */
public final class MessageLoggedEvent extends LoggedAnalyticsEvent {
    public MessageLoggedEvent(String name, AppLogger.Level level, Map properties, int flags) {
        super(name, level, properties, flags);
    }
}
