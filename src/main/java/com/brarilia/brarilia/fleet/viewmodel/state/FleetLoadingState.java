/*
 * Singleton loading state: all instances compare equal, share one hash code and print as
 * "Loading".
 */
package com.brarilia.brarilia.fleet.viewmodel.state;

public final class FleetLoadingState extends FleetUiState {
    public static final FleetLoadingState INSTANCE = new FleetLoadingState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FleetLoadingState)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, since all instances are equal.
        return 2116719079;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
