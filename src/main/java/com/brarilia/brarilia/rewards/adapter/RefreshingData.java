/*
 * Singleton marker compared by type: any RefreshingData equals any other RefreshingData, so one
 * fixed hash code keeps equals and hashCode consistent; toString returns its name.
 */
package com.brarilia.brarilia.rewards.adapter;

public final class RefreshingData extends com.facebook.appevents.internal.d {

    public static final RefreshingData instance = new RefreshingData();

    @Override
    public final String toString() {
        return "RefreshingData";
    }

    @Override
    public final int hashCode() {
        return 1673543468;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof RefreshingData;
    }
}
