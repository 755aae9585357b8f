/*
 * Defines an analytics event whose shared instance passes id 5, a fixed name and null code and
 * params.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewMonthlyDiscounts extends AnalyticsEvent2 {
    public static final ViewMonthlyDiscounts viewMonthlyDiscounts
            = new ViewMonthlyDiscounts(5, null, "View monthly discounts", null);

    public ViewMonthlyDiscounts(int eventId, String eventCode, String eventName, Map eventParams) {
        super(eventId, eventCode, eventName, eventParams);
    }

    @Override
    public String toString() {
        return "ViewMonthlyDiscounts";
    }

    @Override
    public int hashCode() {
        return -1586507526;
    }

    /**
     * Checks the class alone, so any two ViewMonthlyDiscounts are equal, null and other event
     * types are not, and the hash stays constant.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ViewMonthlyDiscounts)) {
                return false;
            }
        }

        return true;
    }
}
