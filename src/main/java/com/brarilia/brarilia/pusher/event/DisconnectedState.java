/*
 * A connection-state value emitted for Pusher ordinal 3. Equality is by type alone and the hash is
 * a fixed constant, so every DisconnectedState compares equal to the shared instance.
 */
package com.brarilia.brarilia.pusher.event;

public final class DisconnectedState extends com.facebook.appevents.cloudbridge.c {

    public static final DisconnectedState instance = new DisconnectedState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisconnectedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1913608895;
    }

    @Override
    public final String toString() {
        return "Disconnected";
    }
}
