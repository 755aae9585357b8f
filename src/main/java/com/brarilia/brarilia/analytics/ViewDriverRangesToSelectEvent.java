/*
 * Analytics event whose reported name is "View onboarding driver distance type", which differs
 * from its toString label.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewDriverRangesToSelectEvent extends AnalyticsEvent2 {
    public static final ViewDriverRangesToSelectEvent viewDriverRangesToSelect;

    public ViewDriverRangesToSelectEvent(int flags, String token, String name, Map properties) {
        super(flags, token, name, properties);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof ViewDriverRangesToSelectEvent;
    }

    public final int hashCode() {
        return -244191414;
    }

    public final String toString() {
        return "ViewDriverRangesToSelect";
    }

    static {
        // Flags 5 and no token or properties, set once at class load; instances compare equal by
        // type.
        viewDriverRangesToSelect = new ViewDriverRangesToSelectEvent(5, null, "View onboarding driver distance type", null);
    }
}
