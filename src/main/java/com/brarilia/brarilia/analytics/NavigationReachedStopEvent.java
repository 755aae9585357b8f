/*
 * Defines one analytics event with flags 4 and a token string, where most sibling events pass
 * null. Equality and hashing depend on type only, so any two instances are interchangeable in sets
 * and maps.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class NavigationReachedStopEvent extends AnalyticsEvent2 {
    /**
     * The token string is passed to the parent exactly as written; the params map is null, so no
     * extra parameters are attached here.
     */
    public static final NavigationReachedStopEvent NAVIGATION_REACHED_STOP = new NavigationReachedStopEvent(4, "3zrp6g", "Navigation reached stop", null);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigationReachedStopEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1321383248;
    }

    @Override
    public final String toString() {
        return "NavigationReachedStop";
    }

    public NavigationReachedStopEvent(int flags, String token, String name, Map params) {
        super(flags, token, name, params);
    }
}
