/*
 * Analytics event for declining to view background location permissions. Equality depends on the
 * type alone, and hashCode and toString are constants, so all instances are interchangeable.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ChooseNotToViewBackgroundLocationPermissionEvent extends AnalyticsEvent2 {
    public static final ChooseNotToViewBackgroundLocationPermissionEvent chooseNotToViewBackgroundLocationPermission;

    public ChooseNotToViewBackgroundLocationPermissionEvent(int flags, String token, String name, Map properties) {
        super(flags, token, name, properties);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof ChooseNotToViewBackgroundLocationPermissionEvent;
    }

    public final int hashCode() {
        return -1628870914;
    }

    public final String toString() {
        return "ChooseNotToViewBackgroundLocationPermission";
    }

    static {
        // Built in the static initializer with flags 5, a null token and a null property map, all
        // passed unchanged to AnalyticsEvent2.
        chooseNotToViewBackgroundLocationPermission = new ChooseNotToViewBackgroundLocationPermissionEvent(5, null, "Choose not to view background location permissions", null);
    }
}
