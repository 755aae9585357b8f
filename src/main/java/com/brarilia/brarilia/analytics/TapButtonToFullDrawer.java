/*
 * Defines an analytics event whose shared instance passes id 5, a fixed name and null code and
 * params.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class TapButtonToFullDrawer extends AnalyticsEvent2 {
    public static final TapButtonToFullDrawer tapButtonToFullDrawer
            = new TapButtonToFullDrawer(5, null, "Tap button open full drawer", null);

    public TapButtonToFullDrawer(int eventId, String eventCode, String eventName, Map eventParams) {
        super(eventId, eventCode, eventName, eventParams);
    }

    @Override
    public String toString() {
        return "TapButtonToFullDrawer";
    }

    @Override
    public int hashCode() {
        return -1287734752;
    }

    /**
     * Only the class matters, so a TapButtonToHalfWayDrawer, a sibling event, never equals this
     * one while every TapButtonToFullDrawer does.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof TapButtonToFullDrawer)) {
                return false;
            }
        }

        return true;
    }
}
