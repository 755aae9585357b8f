/*
 * A stateless singleton LoadboardState for loading, exposed as INSTANCE.
 */
package com.brarilia.brarilia.loadboard.state;

/**
 * The load board state while data is being loaded.
 */
public final class LoadingState extends LoadboardState {

    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any LoadingState equals any other, so a separately created instance still equals
        // INSTANCE; the fixed hashCode keeps hashing consistent with that.
        if (!(other instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1731475425;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
