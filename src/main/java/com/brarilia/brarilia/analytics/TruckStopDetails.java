/*
 * Defines an error analytics event with a shared instance; toString yields Details rather than the
 * class name, and all instances are equal and hash to one constant.
 */
package com.brarilia.brarilia.analytics;

public final class TruckStopDetails extends AnalyticsErrorEvent {
    public static final TruckStopDetails truckStopDetails = new TruckStopDetails("truck stop details");

    public TruckStopDetails(String context) {
        super(context);
    }

    @Override
    public String toString() {
        return "Details";
    }

    @Override
    public int hashCode() {
        return 135917145;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof TruckStopDetails)) {
                return false;
            }
        }

        return true;
    }
}
