/*
 * Supplies one shared "Tap lock card from dashboard" analytics event on AnalyticsEvent2, built
 * with flags 5 and a null category and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TapLockCardFromDashboard extends AnalyticsEvent2 {

    public static final TapLockCardFromDashboard tapLockCardFromDashboard = new TapLockCardFromDashboard(5, null, "Tap lock card from dashboard", null);

    public TapLockCardFromDashboard(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "TapLockCardFromDashboard";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Every TapLockCardFromDashboard equals the shared constant whatever its constructor
        // arguments, since only the type is compared; hashCode returns one fixed value.
        return this == o || o instanceof TapLockCardFromDashboard;
    }

    @Override
    public int hashCode() {
        return 1162542460;
    }
}
