/*
 * Supplies one shared "Tap book now" analytics event on AnalyticsEvent2, built with flags 1, a
 * null category and a one-entry property map.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TapBookNow extends AnalyticsEvent2 {

    /**
     * The property map, built with Kotlin mapOf and to, holds the single pair "sub-page" to
     * "booking alert".
     */
    public static final TapBookNow tapBookNow = new TapBookNow(1, null, "Tap book now", MapsKt.mapOf(TuplesKt.to("sub-page", "booking alert")));

    public TapBookNow(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "TapBookNow";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Any TapBookNow equals the constant regardless of properties; hashCode is fixed to match.
        return this == o || o instanceof TapBookNow;
    }

    @Override
    public int hashCode() {
        return -667274118;
    }
}
