/*
 * Builds the shared INSTANCE for "Successful transfer funds", with type 1, a null source and
 * properties from EventParams.msaProductParams(5, false).
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class SuccessfulTransferFunds extends AnalyticsEvent2 {
    /**
     * The properties are computed once, during class initialization.
     */
    public static final SuccessfulTransferFunds INSTANCE = new SuccessfulTransferFunds(
            1,
            null,
            "Successful transfer funds",
            EventParams.msaProductParams(5, false)
    );

    /**
     * Any two objects of this class are equal; none of the constructor arguments take part.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SuccessfulTransferFunds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -932001735;
    }

    @Override
    public final String toString() {
        return "SuccessfulTransferFunds";
    }

    public SuccessfulTransferFunds(int type, String source, String eventName, Map properties) {
        super(type, source, eventName, properties);
    }
}
