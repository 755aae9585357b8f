/*
 * Analytics event for unlocking a card from driver management. All instances compare equal and
 * share a constant hash.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class UnlockCardFromManageDriverEvent extends AnalyticsEvent2 {
    public static final UnlockCardFromManageDriverEvent unlockCardFromManageDriver;

    public UnlockCardFromManageDriverEvent(int flags, String token, String name, Map properties) {
        super(flags, token, name, properties);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof UnlockCardFromManageDriverEvent;
    }

    public final int hashCode() {
        return 2198971;
    }

    public final String toString() {
        return "UnlockCardFromManageDriver";
    }

    static {
        // Created in the static initializer with flags 5 and a null token and property map.
        unlockCardFromManageDriver = new UnlockCardFromManageDriverEvent(5, null, "Unlock card from manage driver", null);
    }
}
