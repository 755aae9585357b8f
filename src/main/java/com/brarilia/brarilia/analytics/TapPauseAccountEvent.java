/*
 * Analytics event for tapping pause account. All instances compare equal and share one constant
 * hash.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class TapPauseAccountEvent extends AnalyticsEvent2 {
    public static final TapPauseAccountEvent tapPauseAccount;

    public TapPauseAccountEvent(int flags, String token, String name, Map properties) {
        super(flags, token, name, properties);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof TapPauseAccountEvent;
    }

    public final int hashCode() {
        return 581546538;
    }

    public final String toString() {
        return "TapPauseAccount";
    }

    static {
        // Assigned in the static initializer with flags 5, no token and no properties.
        tapPauseAccount = new TapPauseAccountEvent(5, null, "Tap pause account", null);
    }
}
