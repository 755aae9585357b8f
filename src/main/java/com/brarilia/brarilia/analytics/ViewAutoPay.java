/*
 * Supplies one shared "View auto pay" analytics event on AnalyticsEvent2 with a null category; the
 * flags and properties are described on the constant.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewAutoPay extends AnalyticsEvent2 {

    /**
     * Flags 1. Properties come from EventParams.msaProductParams(7, false), the same arguments ViewSetPin passes.
     */
    public static final ViewAutoPay viewAutoPay = new ViewAutoPay(1, null, "View auto pay", EventParams.msaProductParams(7, false));

    public ViewAutoPay(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "ViewAutoPay";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Any ViewAutoPay equals the shared constant, even one built with different properties,
        // because only the type is tested; the constant hashCode matches.
        return this == o || o instanceof ViewAutoPay;
    }

    @Override
    public int hashCode() {
        return -1489331804;
    }
}
