/*
 * Defines an analytics event whose shared instance passes id 1, a fixed name, null code and params
 * from msaProductParams(5, false), as ViewManageAccount does.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewStatementPayment extends AnalyticsEvent2 {
    public static final ViewStatementPayment viewStatementPayment = new ViewStatementPayment(
            1,
            null,
            "View statement payment",
            EventParams.msaProductParams(5, false)
    );

    public ViewStatementPayment(int eventId, String eventCode, String eventName, Map params) {
        super(eventId, eventCode, eventName, params);
    }

    @Override
    public String toString() {
        return "ViewStatementPayment";
    }

    @Override
    public int hashCode() {
        return 662717644;
    }

    /**
     * Every ViewStatementPayment equals every other whatever its params, consistent with the
     * constant hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ViewStatementPayment)) {
                return false;
            }
        }

        return true;
    }
}
