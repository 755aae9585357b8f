/*
 * Supplies one shared analytics event named "Choose to setup payment from payment explainer",
 * built on AnalyticsEvent2 with flags 5 and a null category and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChooseToSetupPaymentFromPaymentExplainer extends AnalyticsEvent2 {

    public static final ChooseToSetupPaymentFromPaymentExplainer chooseToSetupPaymentFromPaymentExplainer = new ChooseToSetupPaymentFromPaymentExplainer(5, null, "Choose to setup payment from payment explainer", null);

    public ChooseToSetupPaymentFromPaymentExplainer(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "ChooseToSetupPaymentFromPaymentExplainer";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Equality checks only the type: an instance built with different flags or properties
        // still equals the shared constant, and hashCode returns one fixed value to match.
        return this == o || o instanceof ChooseToSetupPaymentFromPaymentExplainer;
    }

    @Override
    public int hashCode() {
        return -1185648589;
    }
}
