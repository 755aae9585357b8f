/*
 * Wraps an app log entry as an analytics event by handing its tag, logger level, raw parameter map
 * and duration in seconds unchanged to LoggedAnalyticsEvent.
 */
package com.brarilia.brarilia.analytics;

import com.brarilia.brarilia.domain.logger.AppLogger;

import java.util.Map;

public final class AppLogEvent extends LoggedAnalyticsEvent {
    public AppLogEvent(
            String tag,
            AppLogger.Level level,
            Map eventParams,
            int durationInSeconds
    ) {
        super(tag, level, eventParams, durationInSeconds);
    }
}
