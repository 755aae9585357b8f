/*
 * Supplies one shared "View login screen" analytics event on AnalyticsEvent2, built with flags 5
 * and a null category and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewLoginScreen extends AnalyticsEvent2 {

    public static final ViewLoginScreen viewLoginScreen = new ViewLoginScreen(5, null, "View login screen", null);

    public ViewLoginScreen(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "ViewLoginScreen";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Every ViewLoginScreen compares equal to every other regardless of fields, since only the
        // type is checked, consistent with the constant hashCode.
        return this == o || o instanceof ViewLoginScreen;
    }

    @Override
    public int hashCode() {
        return -1094849312;
    }
}
