/*
 * Supplies one shared "View location explainer" analytics event on AnalyticsEvent2, built with
 * flags 5 and a null category and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewLocationExplainer extends AnalyticsEvent2 {

    public static final ViewLocationExplainer viewLocationExplainer = new ViewLocationExplainer(5, null, "View location explainer", null);

    public ViewLocationExplainer(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "ViewLocationExplainer";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Only the type decides equality, so two ViewLocationExplainer objects with different
        // names still compare equal, matching the fixed hashCode.
        return this == o || o instanceof ViewLocationExplainer;
    }

    @Override
    public int hashCode() {
        return -848927974;
    }
}
