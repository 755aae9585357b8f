/*
 * Supplies one shared analytics event named "View location not found explainer" on
 * AnalyticsEvent2, built with flags 5 and a null category and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewLocationRequiredExplainer extends AnalyticsEvent2 {

    public static final ViewLocationRequiredExplainer viewLocationRequiredExplainer = new ViewLocationRequiredExplainer(5, null, "View location not found explainer", null);

    public ViewLocationRequiredExplainer(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "ViewLocationRequiredExplainer";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Equality tests only the class: every ViewLocationRequiredExplainer equals the shared
        // constant whatever its constructor arguments, and hashCode returns one fixed value.
        return this == o || o instanceof ViewLocationRequiredExplainer;
    }

    @Override
    public int hashCode() {
        return 1070687291;
    }
}
