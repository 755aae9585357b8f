/*
 * Analytics event for copying a routing number; equality depends on the type alone.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class CopyRoutingNumberEvent extends AnalyticsEvent2 {
    public static final CopyRoutingNumberEvent copyRoutingNumber;

    public CopyRoutingNumberEvent(int flags, String token, String name, Map properties) {
        super(flags, token, name, properties);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof CopyRoutingNumberEvent;
    }

    public final int hashCode() {
        return -719069750;
    }

    public final String toString() {
        return "CopyRoutingNumber";
    }

    static {
        // Uses flags 1 and takes its properties from EventParams.msaProductParams(5, false),
        // evaluated once in the static initializer.
        copyRoutingNumber = new CopyRoutingNumberEvent(1, null, "Copy routing number", EventParams.msaProductParams(5, false));
    }
}
