/*
 * Supplies one shared "Tap button to close drawer" analytics event on AnalyticsEvent2, built with
 * flags 5 and a null category and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TapButtonToCloseDrawer extends AnalyticsEvent2 {

    public static final TapButtonToCloseDrawer tapButtonToCloseDrawer = new TapButtonToCloseDrawer(5, null, "Tap button to close drawer", null);

    public TapButtonToCloseDrawer(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "TapButtonToCloseDrawer";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Only the class decides equality: every TapButtonToCloseDrawer equals the shared constant
        // regardless of constructor arguments, and hashCode returns one fixed value.
        return this == o || o instanceof TapButtonToCloseDrawer;
    }

    @Override
    public int hashCode() {
        return 2002749257;
    }
}
