/*
 * Defines an analytics event whose shared instance uses id 1, a fixed name, null code and params
 * from msaProductParams(7, false).
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewManageCard extends AnalyticsEvent2 {
    public static final ViewManageCard viewManageCard = new ViewManageCard(
            1, null, "View manage card", EventParams.msaProductParams(7, false));

    public ViewManageCard(int eventId, String eventCode, String eventName, Map eventParams) {
        super(eventId, eventCode, eventName, eventParams);
    }

    @Override
    public String toString() {
        return "ViewManageCard";
    }

    @Override
    public int hashCode() {
        return 1308126474;
    }

    /**
     * The params take no part in equality; every ViewManageCard equals every other and hashes to
     * one constant.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ViewManageCard)) {
                return false;
            }
        }

        return true;
    }
}
