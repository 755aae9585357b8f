/*
 * Supplies one shared analytics event named "Tap save preferences" on AnalyticsEvent2, built with
 * flags 1, a null category and a one-entry property map.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TapLoadBoardFiltersSavePreferences extends AnalyticsEvent2 {

    /**
     * The map, created with Kotlin mapOf and to, holds "page" mapped to "load_results", written
     * with an underscore.
     */
    public static final TapLoadBoardFiltersSavePreferences tapLoadBoardFiltersSavePreferences = new TapLoadBoardFiltersSavePreferences(1, null, "Tap save preferences", MapsKt.mapOf(TuplesKt.to("page", "load_results")));

    public TapLoadBoardFiltersSavePreferences(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "TapLoadBoardFiltersSavePreferences";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Any TapLoadBoardFiltersSavePreferences equals any other, even with different properties,
        // because only the type is tested; the constant hashCode matches this.
        return this == o || o instanceof TapLoadBoardFiltersSavePreferences;
    }

    @Override
    public int hashCode() {
        return 1865542605;
    }
}
