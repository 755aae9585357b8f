/*
 * Defines an analytics event whose shared instance passes id 5, a fixed name and null code and
 * params.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class TapUnlockCardFromDashboard extends AnalyticsEvent2 {
    public static final TapUnlockCardFromDashboard tapUnlockCardFromDashboard
            = new TapUnlockCardFromDashboard(5, null, "Tap unlock card from dashboard", null);

    public TapUnlockCardFromDashboard(
            int eventId, String eventCode, String eventName, Map eventParams) {
        super(eventId, eventCode, eventName, eventParams);
    }

    @Override
    public String toString() {
        return "TapUnLockCardFromDashboard";
    }

    @Override
    public int hashCode() {
        return -2009720541;
    }

    /**
     * Every TapUnlockCardFromDashboard equals every other whatever its arguments, which lets
     * hashCode return one constant without breaking the equals contract.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof TapUnlockCardFromDashboard)) {
                return false;
            }
        }

        return true;
    }
}
