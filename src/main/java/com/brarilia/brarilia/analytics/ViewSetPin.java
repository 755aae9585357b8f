/*
 * Supplies one shared "View set pin" analytics event on AnalyticsEvent2 with a null category; its
 * flags and properties are noted on the constant.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewSetPin extends AnalyticsEvent2 {

    /**
     * Flags 1 with properties from EventParams.msaProductParams(7, false), the same arguments ViewAutoPay uses.
     */
    public static final ViewSetPin viewSetPin = new ViewSetPin(1, null, "View set pin", EventParams.msaProductParams(7, false));

    public ViewSetPin(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "ViewSetPin";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Equality checks only the class, so a ViewSetPin built with other properties still equals
        // the shared constant, and the constant hashCode keeps this consistent.
        return this == o || o instanceof ViewSetPin;
    }

    @Override
    public int hashCode() {
        return -1348638904;
    }
}
