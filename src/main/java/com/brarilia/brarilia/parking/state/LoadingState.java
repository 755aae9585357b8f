/*
 * Loading marker among ParkingState values with no fields: all instances compare equal, share one
 * constant hash and print as Loading, so INSTANCE and any new LoadingState can be swapped freely.
 */
package com.brarilia.brarilia.parking.state;

public final class LoadingState extends ParkingState {
    public static final LoadingState INSTANCE = new LoadingState();

    public LoadingState() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof LoadingState;
    }

    @Override
    public final int hashCode() {
        return -1086676250;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
