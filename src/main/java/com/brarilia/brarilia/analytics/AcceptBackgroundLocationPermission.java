/*
 * Builds the shared INSTANCE for the event "Accept background location permission", giving the
 * AnalyticsEvent2 constructor type 5, a null source and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class AcceptBackgroundLocationPermission extends AnalyticsEvent2 {
    public static final AcceptBackgroundLocationPermission INSTANCE = new AcceptBackgroundLocationPermission(
            5,
            null,
            "Accept background location permission",
            null
    );

    /**
     * Every object of this class equals every other, whatever arguments built it, so one made
     * through the public constructor compares equal to INSTANCE.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AcceptBackgroundLocationPermission)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash agrees with that equality, because all equal objects must hash alike.
        return -2036373302;
    }

    @Override
    public final String toString() {
        return "AcceptBackgroundLocationPermission";
    }

    public AcceptBackgroundLocationPermission(int type, String source, String eventName, Map properties) {
        super(type, source, eventName, properties);
    }
}
