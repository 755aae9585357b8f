/*
 * Defines an analytics event whose shared instance, unlike the id-5 events beside it, passes event
 * id 4 and a non-null event code.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ManuallyEndedNavigation extends AnalyticsEvent2 {
    public static final ManuallyEndedNavigation manuallyEndedNavigation
            = new ManuallyEndedNavigation(4, "watyp5", "Tapped end turn by turn navigation", null);

    public ManuallyEndedNavigation(int eventId, String eventCode, String eventName, Map eventParams) {
        super(eventId, eventCode, eventName, eventParams);
    }

    @Override
    public String toString() {
        return "ManuallyEndedNavigation";
    }

    @Override
    public int hashCode() {
        return -953738325;
    }

    /**
     * Equality is by class only, so the id and code do not affect it; all instances hash to one
     * constant.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ManuallyEndedNavigation)) {
                return false;
            }
        }

        return true;
    }
}
