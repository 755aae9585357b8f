/*
 * Disconnected NetworkState singleton that compares equal by type, so any DisconnectedState equals
 * another. Its fixed hashCode agrees with that equality, and toString returns "Disconnected".
 */
package com.brarilia.brarilia.common.network;

public final class DisconnectedState extends NetworkState {
    public static final DisconnectedState INSTANCE = new DisconnectedState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            return !(o instanceof DisconnectedState)
                    ? false
                    : true;
        }
    }

    @Override
    public final int hashCode() {
        return 2092278104;
    }

    @Override
    public final String toString() {
        return "Disconnected";
    }
}
