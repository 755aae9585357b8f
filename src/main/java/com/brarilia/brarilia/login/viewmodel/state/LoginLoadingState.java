/*
 * ViewState singleton: every LoginLoadingState compares equal to every other and prints as
 * "Loading".
 */
package com.brarilia.brarilia.login.viewmodel.state;

public final class LoginLoadingState extends ViewState {

    public static final LoginLoadingState INSTANCE = new LoginLoadingState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginLoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, which treats any two LoginLoadingState
        // objects as equal.
        return -528902774;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
