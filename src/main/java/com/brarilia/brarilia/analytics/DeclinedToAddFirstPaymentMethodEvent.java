/*
 * Analytics event for declining to add a first payment method. One shared instance carries only a
 * name, and equals, hashCode and toString depend solely on the class.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class DeclinedToAddFirstPaymentMethodEvent extends AnalyticsEvent2 {
    public static final DeclinedToAddFirstPaymentMethodEvent declinedToAddFirstPaymentMethod;

    public DeclinedToAddFirstPaymentMethodEvent(int flags, String token, String name, Map properties) {
        super(flags, token, name, properties);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof DeclinedToAddFirstPaymentMethodEvent;
    }

    public final int hashCode() {
        return 2113064959;
    }

    public final String toString() {
        return "DeclinedToAddFirstPaymentMethod";
    }

    static {
        // Flags 5, a null token and null properties are handed unchanged to AnalyticsEvent2.
        declinedToAddFirstPaymentMethod = new DeclinedToAddFirstPaymentMethodEvent(5, null, "Declined to add first payment method", null);
    }
}
