/*
 * Builds the shared INSTANCE of an AnalyticsErrorEvent subclass whose label is "recent purchase
 * stops".
 */
package com.brarilia.brarilia.analytics;

public final class RecentPurchaseStops extends AnalyticsErrorEvent {
    public static final RecentPurchaseStops INSTANCE = new RecentPurchaseStops("recent purchase stops");

    /**
     * Equality rests on the class alone, so a new object with another label still equals INSTANCE.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecentPurchaseStops)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 151816498;
    }

    @Override
    public final String toString() {
        return "RecentPurchaseStops";
    }

    public RecentPurchaseStops(String label) {
        super(label);
    }
}
