package com.brarilia.brarilia.analytics;

import com.brarilia.brarilia.domain.logger.AppLogger;

import java.util.Map;

/**
 * Passes name, level, properties and flags unchanged to LoggedAnalyticsEvent and adds no state or
 * behavior.
 */
public final class CustomLoggedEvent extends LoggedAnalyticsEvent {
    public CustomLoggedEvent(String name, AppLogger.Level level, Map properties, int flags) {
        super(name, level, properties, flags);
    }
}
