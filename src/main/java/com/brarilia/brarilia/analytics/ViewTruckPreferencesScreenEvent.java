/*
 * Defines one analytics event for the truck preferences screen, built with flags 5, no token and
 * no params. Every instance equals every other one and returns the same hash code, since only the
 * type is compared.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewTruckPreferencesScreenEvent extends AnalyticsEvent2 {
    /**
     * Uses the same flags value and null token as the compare-products and OTP screen events.
     */
    public static final ViewTruckPreferencesScreenEvent VIEW_TRUCK_PREFERENCES_SCREEN = new ViewTruckPreferencesScreenEvent(5, null, "View truck preferences screen", null);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewTruckPreferencesScreenEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 318911066;
    }

    @Override
    public final String toString() {
        return "ViewTruckPreferencesScreen";
    }

    public ViewTruckPreferencesScreenEvent(int flags, String token, String name, Map params) {
        super(flags, token, name, params);
    }
}
