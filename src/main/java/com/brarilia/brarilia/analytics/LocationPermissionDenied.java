/*
 * Defines an error analytics event with a shared instance built from a fixed context string.
 */
package com.brarilia.brarilia.analytics;

public final class LocationPermissionDenied extends AnalyticsErrorEvent {
    public static final LocationPermissionDenied locationPermissionDenied
            = new LocationPermissionDenied("Denied permission");

    public LocationPermissionDenied(String context) {
        super(context);
    }

    @Override
    public String toString() {
        return "LocationPermissionDenied";
    }

    @Override
    public int hashCode() {
        return 1560320996;
    }

    /**
     * Compares by class alone, so two instances with different contexts are still equal,
     * consistent with the constant hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof LocationPermissionDenied)) {
                return false;
            }
        }

        return true;
    }
}
