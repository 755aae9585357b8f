/*
 * Supplies one shared analytics event named "Choose to view background location permissions",
 * built on AnalyticsEvent2 with flags 5 and a null category and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChooseViewBackgroundLocationPermission extends AnalyticsEvent2 {

    public static final ChooseViewBackgroundLocationPermission chooseViewBackgroundLocationPermission = new ChooseViewBackgroundLocationPermission(5, null, "Choose to view background location permissions", null);

    public ChooseViewBackgroundLocationPermission(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "ChooseViewBackgroundLocationPermission";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Any ChooseViewBackgroundLocationPermission equals the shared constant whatever its
        // constructor arguments, because only the type is tested; the constant hashCode matches
        // this.
        return this == o || o instanceof ChooseViewBackgroundLocationPermission;
    }

    @Override
    public int hashCode() {
        return -551340258;
    }
}
