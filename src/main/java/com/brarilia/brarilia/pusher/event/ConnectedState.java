/*
 * A connection-state value emitted for Pusher ordinal 1. Every ConnectedState equals every other
 * and all share one constant hash, so the shared instance and any new one compare alike.
 */
package com.brarilia.brarilia.pusher.event;

public final class ConnectedState extends com.facebook.appevents.cloudbridge.c {

    public static final ConnectedState instance = new ConnectedState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConnectedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -693122621;
    }

    @Override
    public final String toString() {
        return "Connected";
    }
}
