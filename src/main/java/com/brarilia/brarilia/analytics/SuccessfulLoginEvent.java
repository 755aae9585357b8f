/*
 * Analytics event for a successful login. All instances compare equal and share one hash.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class SuccessfulLoginEvent extends AnalyticsEvent2 {
    /**
     * Created inline with flags 5 and no token or properties.
     */
    public static final SuccessfulLoginEvent successfulLogin = new SuccessfulLoginEvent(5, null, "Successful login", null);

    public SuccessfulLoginEvent(int flags, String token, String name, Map properties) {
        super(flags, token, name, properties);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof SuccessfulLoginEvent;
    }

    public final int hashCode() {
        return -2090441601;
    }

    public final String toString() {
        return "SuccessfulLogin";
    }
}
