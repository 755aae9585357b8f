/*
 * Analytics event for a successful funds addition; every instance is equal to every other.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class SuccessfulAddFundsEvent extends AnalyticsEvent2 {
    public static final SuccessfulAddFundsEvent successfulAddFunds;

    public SuccessfulAddFundsEvent(int flags, String token, String name, Map properties) {
        super(flags, token, name, properties);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof SuccessfulAddFundsEvent;
    }

    public final int hashCode() {
        return 1693480279;
    }

    public final String toString() {
        return "SuccessfulAddFunds";
    }

    static {
        // Uses flags 1 with properties from EventParams.msaProductParams(5, false), the same
        // arguments CopyRoutingNumberEvent uses, built once when the class loads.
        successfulAddFunds = new SuccessfulAddFundsEvent(1, null, "Successful add funds", EventParams.msaProductParams(5, false));
    }
}
