/*
 * Builds the shared INSTANCE of an AnalyticsErrorEvent subclass whose label is "recommended
 * stops".
 */
package com.brarilia.brarilia.analytics;

public final class RecommendedStops extends AnalyticsErrorEvent {
    public static final RecommendedStops INSTANCE = new RecommendedStops("recommended stops");

    /**
     * Equality checks only the class, so objects built with different labels compare equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecommendedStops)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1495146649;
    }

    @Override
    public final String toString() {
        return "RecommendedStops";
    }

    public RecommendedStops(String label) {
        super(label);
    }
}
