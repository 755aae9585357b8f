/*
 * Builds the shared INSTANCE for "Deny background location permission", giving AnalyticsEvent2
 * type 5, a null source and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class DenyBackgroundLocationPermission extends AnalyticsEvent2 {
    public static final DenyBackgroundLocationPermission INSTANCE = new DenyBackgroundLocationPermission(
            5,
            null,
            "Deny background location permission",
            null
    );

    /**
     * Equality checks the class alone, so an object made with other constructor arguments still
     * equals INSTANCE.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DenyBackgroundLocationPermission)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash matches that class-only equality.
        return 879337422;
    }

    @Override
    public final String toString() {
        return "DenyBackgroundLocationPermission";
    }

    public DenyBackgroundLocationPermission(int type, String source, String eventName, Map properties) {
        super(type, source, eventName, properties);
    }
}
