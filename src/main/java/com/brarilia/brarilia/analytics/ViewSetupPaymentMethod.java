/*
 * Supplies one shared "View set up payment method" analytics event on AnalyticsEvent2, built with
 * flags 5 and a null category and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewSetupPaymentMethod extends AnalyticsEvent2 {

    public static final ViewSetupPaymentMethod viewSetupPaymentMethod = new ViewSetupPaymentMethod(5, null, "View set up payment method", null);

    public ViewSetupPaymentMethod(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "ViewSetupPaymentMethod";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Any ViewSetupPaymentMethod equals any other regardless of flags, name or properties,
        // because only the type is compared; the fixed hashCode matches.
        return this == o || o instanceof ViewSetupPaymentMethod;
    }

    @Override
    public int hashCode() {
        return 535613695;
    }
}
