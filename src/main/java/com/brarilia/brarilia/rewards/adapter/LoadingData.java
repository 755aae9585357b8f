/*
 * Singleton marker whose equality is by type: every LoadingData instance equals every other, so
 * all share one fixed hash code, and toString returns its name.
 */
package com.brarilia.brarilia.rewards.adapter;

public final class LoadingData extends com.facebook.appevents.internal.d {

    public static final LoadingData instance = new LoadingData();

    @Override
    public final String toString() {
        return "LoadingData";
    }

    @Override
    public final int hashCode() {
        return 2145379627;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof LoadingData;
    }
}
