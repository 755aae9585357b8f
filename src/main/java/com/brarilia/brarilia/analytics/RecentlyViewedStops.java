/*
 * Builds the shared INSTANCE of an AnalyticsErrorEvent subclass whose label is "recently viewed
 * stops".
 */
package com.brarilia.brarilia.analytics;

public final class RecentlyViewedStops extends AnalyticsErrorEvent {
    public static final RecentlyViewedStops INSTANCE = new RecentlyViewedStops("recently viewed stops");

    /**
     * Any RecentlyViewedStops equals any other; the label is never compared, and hashCode is a
     * fixed value to match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecentlyViewedStops)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -115513758;
    }

    @Override
    public final String toString() {
        return "RecentlyViewedStops";
    }

    public RecentlyViewedStops(String label) {
        super(label);
    }
}
