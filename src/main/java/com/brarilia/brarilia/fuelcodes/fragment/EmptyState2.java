/*
 * Stateless singleton for the empty state: every EmptyState2 compares equal to any other, all
 * share one fixed hash code, and each prints as Empty.
 */
package com.brarilia.brarilia.fuelcodes.fragment;

public final class EmptyState2 extends com.amplitude.android.internal.webview.a {
    /**
     * Shared instance; equals checks only the type, so a second instance still equals this one.
     */
    public static final EmptyState2 INSTANCE = new EmptyState2();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmptyState2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1368759398;
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
