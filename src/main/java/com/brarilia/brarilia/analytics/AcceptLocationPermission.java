/*
 * Builds the shared INSTANCE for "Accept location permission", handing type 5, a null source and
 * null properties to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class AcceptLocationPermission extends AnalyticsEvent2 {
    public static final AcceptLocationPermission INSTANCE = new AcceptLocationPermission(
            5,
            null,
            "Accept location permission",
            null
    );

    /**
     * Only the class matters here; two objects built with different names or types still count as
     * equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AcceptLocationPermission)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps every equal object hashing alike.
        return 541336828;
    }

    @Override
    public final String toString() {
        return "AcceptLocationPermission";
    }

    public AcceptLocationPermission(int type, String source, String eventName, Map properties) {
        super(type, source, eventName, properties);
    }
}
