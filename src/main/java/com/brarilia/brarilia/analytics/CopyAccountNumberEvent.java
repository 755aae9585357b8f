/*
 * Defines one analytics event built with flags 1, no token and parameters from
 * EventParams.msaProductParams(5, false). Equality and hash code depend on the class alone, so
 * every instance matches COPY_ACCOUNT_NUMBER.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class CopyAccountNumberEvent extends AnalyticsEvent2 {
    public static final CopyAccountNumberEvent COPY_ACCOUNT_NUMBER = new CopyAccountNumberEvent(1, null, "Copy account number", EventParams.msaProductParams(5, false));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CopyAccountNumberEvent)) {
            return false;
        }
        // Flags, token, name and params are never compared, so instances built with different
        // values are still equal.
        return true;
    }

    @Override
    public final int hashCode() {
        return 125771249;
    }

    @Override
    public final String toString() {
        return "CopyAccountNumber";
    }

    public CopyAccountNumberEvent(int flags, String token, String name, Map params) {
        super(flags, token, name, params);
    }
}
