/*
 * Defines an analytics event whose shared instance is created at class initialization with id 5, a
 * fixed name, and null code and params.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class StartActivateCardFromDashboard extends AnalyticsEvent2 {
    public static final StartActivateCardFromDashboard startActivateCardFromDashboard
            = new StartActivateCardFromDashboard(5, null, "Start activate card from dashboard", null);

    public StartActivateCardFromDashboard(
            int eventId,
            String eventCode,
            String eventName,
            Map eventParams
    ) {
        super(eventId, eventCode, eventName, eventParams);
    }

    @Override
    public String toString() {
        return "StartActivateCardFromDashboard";
    }

    @Override
    public int hashCode() {
        return 1004145749;
    }

    /**
     * All StartActivateCardFromDashboard objects are equal to one another whatever their fields,
     * which is why hashCode can return a constant.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof StartActivateCardFromDashboard)) {
                return false;
            }
        }

        return true;
    }
}
