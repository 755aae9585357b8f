package com.brarilia.brarilia.analytics;

import com.brarilia.brarilia.domain.logger.AppLogger;

import java.util.Map;

/**
 * Forwards name, level, properties and flags directly to LoggedAnalyticsEvent without adding
 * fields or overriding anything.
 */
public final class GenericLoggedEvent extends LoggedAnalyticsEvent {
    public GenericLoggedEvent(String name, AppLogger.Level level, Map properties, int flags) {
        super(name, level, properties, flags);
    }
}
