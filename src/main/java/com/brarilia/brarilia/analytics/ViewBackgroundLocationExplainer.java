/*
 * Supplies one shared analytics event named "View explainer for background location permissions"
 * on AnalyticsEvent2, built with flags 5 and a null category and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewBackgroundLocationExplainer extends AnalyticsEvent2 {

    public static final ViewBackgroundLocationExplainer viewBackgroundLocationExplainer = new ViewBackgroundLocationExplainer(5, null, "View explainer for background location permissions", null);

    public ViewBackgroundLocationExplainer(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "ViewBackgroundLocationExplainer";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Equality checks only the class, so any two ViewBackgroundLocationExplainer objects are
        // equal whatever their fields, and hashCode returns one fixed value to agree.
        return this == o || o instanceof ViewBackgroundLocationExplainer;
    }

    @Override
    public int hashCode() {
        return 581141964;
    }
}
