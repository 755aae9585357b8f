/*
 * Supplies one shared "View location permission" analytics event on AnalyticsEvent2, built with
 * flags 5 and a null category and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewLocationPermission extends AnalyticsEvent2 {

    public static final ViewLocationPermission viewLocationPermission = new ViewLocationPermission(5, null, "View location permission", null);

    public ViewLocationPermission(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "ViewLocationPermission";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Any ViewLocationPermission equals any other regardless of flags, name or properties,
        // because only the class is compared; the constant hashCode matches.
        return this == o || o instanceof ViewLocationPermission;
    }

    @Override
    public int hashCode() {
        return 1884830041;
    }
}
