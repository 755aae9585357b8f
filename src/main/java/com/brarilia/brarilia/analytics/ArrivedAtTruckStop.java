/*
 * Builds the shared INSTANCE of an AnalyticsErrorEvent subclass whose only argument is the label
 * "arrived at truck stop".
 */
package com.brarilia.brarilia.analytics;

public final class ArrivedAtTruckStop extends AnalyticsErrorEvent {
    public static final ArrivedAtTruckStop INSTANCE = new ArrivedAtTruckStop("arrived at truck stop");

    /**
     * Any two objects of this class are equal, even if built with different labels.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArrivedAtTruckStop)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 140152391;
    }

    @Override
    public final String toString() {
        return "ArrivedAtTruckStop";
    }

    public ArrivedAtTruckStop(String label) {
        super(label);
    }
}
