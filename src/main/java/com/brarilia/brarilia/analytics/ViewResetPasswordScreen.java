/*
 * Supplies one shared "View reset password screen" analytics event on AnalyticsEvent2, built with
 * flags 5 and a null category and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewResetPasswordScreen extends AnalyticsEvent2 {

    public static final ViewResetPasswordScreen viewResetPasswordScreen = new ViewResetPasswordScreen(5, null, "View reset password screen", null);

    public ViewResetPasswordScreen(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "ViewResetPasswordScreen";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Equality ignores all constructor arguments, so any ViewResetPasswordScreen equals the
        // shared constant; the fixed hashCode keeps hash-based lookups consistent with this.
        return this == o || o instanceof ViewResetPasswordScreen;
    }

    @Override
    public int hashCode() {
        return -275504447;
    }
}
