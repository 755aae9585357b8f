package com.brarilia.brarilia.analytics;

import com.brarilia.brarilia.domain.logger.AppLogger;

import java.util.Map;

/**
 * Adds a log level to the base event; the flag bits decide which arguments are kept.
 */
public abstract class LoggedAnalyticsEvent extends AnalyticsEvent2 {
   public final AppLogger.Level level;

    // Bit 1 of flags empties the category, bit 4 defaults the level to INFO, bit 8 drops the properties.
    public LoggedAnalyticsEvent(String label, AppLogger.Level level, Map properties, int flags) {
        // Without bit 1 the category is the fixed string shown. For example, flags 12 sets bits 4
        // and 8, giving level INFO and null properties.
        super((flags & 1) != 0 ? "" : "4qviz6", label, (flags & 8) != 0 ? null : properties);
        this.level = (flags & 4) != 0 ? AppLogger.Level.INFO : level;
    }
}
