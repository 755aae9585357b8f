/*
 * Analytics event for choosing the optimized route. All instances compare equal and share one
 * constant hash.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ChooseOptimizedMyRouteEvent extends AnalyticsEvent2 {
    public static final ChooseOptimizedMyRouteEvent chooseOptimizedMyRoute;

    public ChooseOptimizedMyRouteEvent(int flags, String token, String name, Map properties) {
        super(flags, token, name, properties);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof ChooseOptimizedMyRouteEvent;
    }

    public final int hashCode() {
        return 1634938749;
    }

    public final String toString() {
        return "ChooseOptimizedMyRoute";
    }

    static {
        // Created once at class load with flags 5, no token and no properties.
        chooseOptimizedMyRoute = new ChooseOptimizedMyRouteEvent(5, null, "Choose optimize my route", null);
    }
}
