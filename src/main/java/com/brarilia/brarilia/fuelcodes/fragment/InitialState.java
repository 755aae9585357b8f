/*
 * Stateless singleton for the initial state: every InitialState compares equal to any other, all
 * share one fixed hash code, and each prints as Initial.
 */
package com.brarilia.brarilia.fuelcodes.fragment;

public final class InitialState extends com.amplitude.android.internal.webview.a {
    /**
     * Shared instance; equals checks only the type, so a second instance still equals this one.
     */
    public static final InitialState INSTANCE = new InitialState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitialState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 394988573;
    }

    @Override
    public String toString() {
        return "Initial";
    }
}
