/*
 * Builds the shared INSTANCE for "Unpause account", handing type 5, a null source and null
 * properties to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class UnpauseAccount extends AnalyticsEvent2 {
    public static final UnpauseAccount INSTANCE = new UnpauseAccount(
            5,
            null,
            "Unpause account",
            null
    );

    /**
     * Equality ignores every constructor argument; any UnpauseAccount matches INSTANCE.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnpauseAccount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps equal objects in step.
        return -345982240;
    }

    @Override
    public final String toString() {
        return "UnpauseAccount";
    }

    public UnpauseAccount(int type, String source, String eventName, Map properties) {
        super(type, source, eventName, properties);
    }
}
