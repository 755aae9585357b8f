/*
 * Builds the shared INSTANCE for "Successful statement payment", with type 1, a null source and
 * properties taken from EventParams.msaProductParams(5, false).
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class SuccessfulStatementPayment extends AnalyticsEvent2 {
    /**
     * The properties call runs once, while the class initializes, not each time INSTANCE is used.
     */
    public static final SuccessfulStatementPayment INSTANCE = new SuccessfulStatementPayment(
            1,
            null,
            "Successful statement payment",
            EventParams.msaProductParams(5, false)
    );

    /**
     * Equality looks at the class only, so the properties passed in are never compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SuccessfulStatementPayment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 338204353;
    }

    @Override
    public final String toString() {
        return "SuccessfulStatementPayment";
    }

    public SuccessfulStatementPayment(int type, String source, String eventName, Map properties) {
        super(type, source, eventName, properties);
    }
}
