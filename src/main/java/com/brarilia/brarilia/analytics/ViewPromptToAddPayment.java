/*
 * Builds the shared INSTANCE for "View prompt to add payment", handing type 5, a null source and
 * null properties to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewPromptToAddPayment extends AnalyticsEvent2 {
    public static final ViewPromptToAddPayment INSTANCE = new ViewPromptToAddPayment(
            5,
            null,
            "View prompt to add payment",
            null
    );

    /**
     * Any two objects of this class are equal; the constructor arguments are never compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ViewPromptToAddPayment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, so equal objects hash alike.
        return 482534521;
    }

    @Override
    public final String toString() {
        return "ViewPromptToAddPayment";
    }

    public ViewPromptToAddPayment(int type, String source, String eventName, Map properties) {
        super(type, source, eventName, properties);
    }
}
