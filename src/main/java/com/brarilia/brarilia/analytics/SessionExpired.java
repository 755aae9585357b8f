/*
 * Holds one shared "Session expired" logged event on LoggedAnalyticsEvent, at AppLogger WARNING
 * level, with null properties and flags 9.
 */
package com.brarilia.brarilia.analytics;

import com.brarilia.brarilia.domain.logger.AppLogger;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SessionExpired extends LoggedAnalyticsEvent {

    public static final SessionExpired sessionExpired = new SessionExpired("Session expired", AppLogger.Level.WARNING, null, 9);

    public SessionExpired(String name, AppLogger.Level level, Map properties, int flags) {
        super(name, level, properties, flags);
    }

    @NotNull
    @Override
    public String toString() {
        return "SessionExpired";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Any SessionExpired equals the shared constant, even one built with another level or
        // flags, since only the class is tested; the constant hashCode matches.
        return this == o || o instanceof SessionExpired;
    }

    @Override
    public int hashCode() {
        return 784209439;
    }
}
