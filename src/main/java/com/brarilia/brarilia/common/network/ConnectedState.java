/*
 * Connected NetworkState singleton that compares equal by type, so any ConnectedState equals
 * another. Its fixed hashCode agrees with that equality, and toString returns "Connected".
 */
package com.brarilia.brarilia.common.network;

public final class ConnectedState extends NetworkState {
    public static final ConnectedState INSTANCE = new ConnectedState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            return !(o instanceof ConnectedState)
                    ? false
                    : true;
        }
    }

    @Override
    public final int hashCode() {
        return -563667700;
    }

    @Override
    public final String toString() {
        return "Connected";
    }
}
