/*
 * Supplies one shared "View route search" analytics event on AnalyticsEvent2, built with flags 5
 * and a null category and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewRouteSearch extends AnalyticsEvent2 {

    public static final ViewRouteSearch viewRouteSearch = new ViewRouteSearch(5, null, "View route search", null);

    public ViewRouteSearch(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "ViewRouteSearch";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Only the class is compared, so any two ViewRouteSearch objects are equal whatever their
        // fields, matching the constant hashCode.
        return this == o || o instanceof ViewRouteSearch;
    }

    @Override
    public int hashCode() {
        return -226382596;
    }
}
