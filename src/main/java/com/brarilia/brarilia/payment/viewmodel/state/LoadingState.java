/*
 * Singleton Loading action state. Every LoadingState equals every other, so hashCode returns a
 * constant and toString returns Loading.
 */
package com.brarilia.brarilia.payment.viewmodel.state;

public final class LoadingState extends ActionState {
    public static final LoadingState INSTANCE = new LoadingState();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof LoadingState;
    }

    public final int hashCode() {
        return -1652895683;
    }

    public final String toString() {
        return "Loading";
    }
}
