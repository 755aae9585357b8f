/*
 * Analytics event for viewing the payment selector explainer, shared through one static instance.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewPaymentSelectorExplainerEvent extends AnalyticsEvent2 {
    public static final ViewPaymentSelectorExplainerEvent viewPaymentSelectorExplainer;

    public ViewPaymentSelectorExplainerEvent(int flags, String token, String name, Map properties) {
        super(flags, token, name, properties);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof ViewPaymentSelectorExplainerEvent;
    }

    public final int hashCode() {
        return 1922788244;
    }

    public final String toString() {
        return "ViewPaymentSelectorExplainer";
    }

    static {
        // Flags 5 with a null token and null properties. Equality ignores everything but the type,
        // so any instance matches this one.
        viewPaymentSelectorExplainer = new ViewPaymentSelectorExplainerEvent(5, null, "View payment selector explainer", null);
    }
}
