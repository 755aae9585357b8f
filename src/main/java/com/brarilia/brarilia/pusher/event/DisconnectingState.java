/*
 * A connection-state value emitted for Pusher ordinal 2. Any DisconnectingState equals any other,
 * with a shared constant hash, so equality and hashing stay consistent across instances.
 */
package com.brarilia.brarilia.pusher.event;

public final class DisconnectingState extends com.facebook.appevents.cloudbridge.c {

    public static final DisconnectingState instance = new DisconnectingState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisconnectingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 807670656;
    }

    @Override
    public final String toString() {
        return "Disconnecting";
    }
}
