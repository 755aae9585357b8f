/*
 * Supplies one shared "Show list view" analytics event on AnalyticsEvent2, built with flags 5 and
 * a null category and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShowListView extends AnalyticsEvent2 {

    public static final ShowListView showListView = new ShowListView(5, null, "Show list view", null);

    public ShowListView(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "ShowListView";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Equality checks only the class, so two ShowListView objects are equal whatever their
        // fields, matching the constant hashCode.
        return this == o || o instanceof ShowListView;
    }

    @Override
    public int hashCode() {
        return 427031792;
    }
}
