/*
 * Passes a name, level, params and rawRes straight to LoggedAnalyticsEvent, inheriting its
 * equality and hashing since neither is overridden.
 */
package com.brarilia.brarilia.analytics;

import com.brarilia.brarilia.domain.logger.AppLogger;

import java.util.Map;

public final class GenericLeveledEvent extends LoggedAnalyticsEvent {
    public GenericLeveledEvent(
            String eventName,
            AppLogger.Level level,
            Map eventParams,
            int rawRes
    ) {
        super(eventName, level, eventParams, rawRes);
    }
}
