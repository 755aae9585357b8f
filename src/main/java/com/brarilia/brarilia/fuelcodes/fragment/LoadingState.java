/*
 * Stateless singleton for the loading state: every LoadingState compares equal to any other, all
 * share one fixed hash code, and each prints as Loading.
 */
package com.brarilia.brarilia.fuelcodes.fragment;

public final class LoadingState extends com.amplitude.android.internal.webview.a {
    /**
     * Shared instance; equals checks only the type, so a second instance still equals this one.
     */
    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1216702955;
    }

    @Override
    public String toString() {
        return "Loading";
    }
}
