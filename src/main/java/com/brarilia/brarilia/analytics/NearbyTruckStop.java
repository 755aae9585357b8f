/*
 * Builds the shared INSTANCE of an AnalyticsErrorEvent subclass whose label is "nearby truck
 * stop".
 */
package com.brarilia.brarilia.analytics;

public final class NearbyTruckStop extends AnalyticsErrorEvent {
    public static final NearbyTruckStop INSTANCE = new NearbyTruckStop("nearby truck stop");

    /**
     * Only the class is checked, so two objects built with different labels are still equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NearbyTruckStop)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1850422244;
    }

    @Override
    public final String toString() {
        return "NearbyTruckStop";
    }

    public NearbyTruckStop(String label) {
        super(label);
    }
}
