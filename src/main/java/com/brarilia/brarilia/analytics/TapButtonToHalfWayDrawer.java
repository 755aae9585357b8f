/*
 * Defines an analytics event with a shared instance built from id 5, a fixed name and null code
 * and params.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class TapButtonToHalfWayDrawer extends AnalyticsEvent2 {
    public static final TapButtonToHalfWayDrawer tapButtonToHalfWayDrawer
            = new TapButtonToHalfWayDrawer(5, null, "Tap button to open drawer halfway", null);

    public TapButtonToHalfWayDrawer(int eventId, String eventCode, String eventName, Map eventParams) {
        super(eventId, eventCode, eventName, eventParams);
    }

    @Override
    public String toString() {
        return "TapButtonToHalfWayDrawer";
    }

    @Override
    public int hashCode() {
        return 879360013;
    }

    /**
     * Any two instances are equal regardless of constructor arguments, consistent with the
     * constant hashCode, while other event classes never match.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof TapButtonToHalfWayDrawer)) {
                return false;
            }
        }

        return true;
    }
}
