/*
 * AuthState for the logged out case with value equality: every LoggedOut equals any other
 * LoggedOut.
 */
package com.brarilia.brarilia.truckstop.viewmodel.state;

/** Logged out state */
public final class LoggedOut extends AuthState {
    public static final LoggedOut INSTANCE = new LoggedOut();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoggedOut)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps hashCode consistent with equals, since all instances are equal.
        return -845067658;
    }

    @Override
    public final String toString() {
        return "LoggedOut";
    }
}
