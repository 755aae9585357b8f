/*
 * Supplies one shared "View savings" analytics event on AnalyticsEvent2, built with flags 5 and a
 * null category and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewSavings extends AnalyticsEvent2 {

    public static final ViewSavings viewSavings = new ViewSavings(5, null, "View savings", null);

    public ViewSavings(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "ViewSavings";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Every ViewSavings equals the shared constant regardless of constructor arguments, since
        // only the type is tested; hashCode is fixed to match.
        return this == o || o instanceof ViewSavings;
    }

    @Override
    public int hashCode() {
        return 1029946852;
    }
}
