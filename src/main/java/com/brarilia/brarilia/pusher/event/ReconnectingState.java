/*
 * A connection-state value emitted for Pusher ordinal 4. Every ReconnectingState equals every
 * other and returns one fixed hash, which keeps the equals and hashCode contract.
 */
package com.brarilia.brarilia.pusher.event;

public final class ReconnectingState extends com.facebook.appevents.cloudbridge.c {

    public static final ReconnectingState instance = new ReconnectingState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReconnectingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -580804559;
    }

    @Override
    public final String toString() {
        return "Reconnecting";
    }
}
