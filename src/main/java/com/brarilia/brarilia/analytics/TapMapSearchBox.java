/*
 * Supplies one shared "Tap map search box" analytics event on AnalyticsEvent2, built with flags 1,
 * a null category and a single-entry property map.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TapMapSearchBox extends AnalyticsEvent2 {

    /**
     * The Kotlin mapOf call builds a map with one "style" entry, whose value is the given string.
     */
    public static final TapMapSearchBox tapMapSearchBox = new TapMapSearchBox(1, null, "Tap map search box", MapsKt.mapOf(TuplesKt.to("style", "green acme logo")));

    public TapMapSearchBox(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "TapMapSearchBox";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Equality ignores properties and flags: any TapMapSearchBox equals the shared constant,
        // matching the fixed hashCode.
        return this == o || o instanceof TapMapSearchBox;
    }

    @Override
    public int hashCode() {
        return 1945360346;
    }
}
