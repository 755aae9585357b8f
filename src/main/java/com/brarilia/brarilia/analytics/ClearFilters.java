/*
 * Supplies one shared "Clear filters" analytics event on AnalyticsEvent2, built with flags 5 and a
 * null category and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClearFilters extends AnalyticsEvent2 {

    public static final ClearFilters clearFilters = new ClearFilters(5, null, "Clear filters", null);

    public ClearFilters(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "ClearFilters";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Equality tests only the class, so two ClearFilters with different names still compare
        // equal, consistent with the constant hashCode.
        return this == o || o instanceof ClearFilters;
    }

    @Override
    public int hashCode() {
        return -945066146;
    }
}
