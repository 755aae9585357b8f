/*
 * Supplies one shared "Expand list view" analytics event on AnalyticsEvent2, built with flags 5
 * and a null category and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExpandListView extends AnalyticsEvent2 {

    public static final ExpandListView expandListView = new ExpandListView(5, null, "Expand list view", null);

    public ExpandListView(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "ExpandListView";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Equality compares only the class, so any two ExpandListView objects are equal regardless
        // of fields, matching the single constant hashCode.
        return this == o || o instanceof ExpandListView;
    }

    @Override
    public int hashCode() {
        return -70568051;
    }
}
