/*
 * A connection-state value emitted for Pusher ordinal 0. Any two ConnectingState objects are equal
 * and hash the same, so comparisons need not rely on the shared instance.
 */
package com.brarilia.brarilia.pusher.event;

public final class ConnectingState extends com.facebook.appevents.cloudbridge.c {

    public static final ConnectingState instance = new ConnectingState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConnectingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -11960514;
    }

    @Override
    public final String toString() {
        return "Connecting";
    }
}
