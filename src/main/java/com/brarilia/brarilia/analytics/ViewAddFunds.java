/*
 * Builds the shared INSTANCE for "View add funds", with type 1, a null source and properties from
 * EventParams.msaProductParams(5, false).
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewAddFunds extends AnalyticsEvent2 {
    /**
     * The properties call runs once, during class initialization.
     */
    public static final ViewAddFunds INSTANCE = new ViewAddFunds(
            1,
            null,
            "View add funds",
            EventParams.msaProductParams(5, false)
    );

    /**
     * Only the class is compared, so the properties play no part in equality.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ViewAddFunds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1622122910;
    }

    @Override
    public final String toString() {
        return "ViewAddFunds";
    }

    public ViewAddFunds(int type, String source, String eventName, Map properties) {
        super(type, source, eventName, properties);
    }
}
