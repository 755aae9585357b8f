/*
 * Defines an analytics event with a shared instance passing id 5, a fixed name and null code and
 * params.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class TapNavigationGetFuelCode extends AnalyticsEvent2 {
    public static final TapNavigationGetFuelCode tapNavigationGetFuelCode
            = new TapNavigationGetFuelCode(5, null, "Tap navigation get fuel code", null);

    public TapNavigationGetFuelCode(int eventId, String eventCode, String eventName, Map eventParams) {
        super(eventId, eventCode, eventName, eventParams);
    }

    @Override
    public String toString() {
        return "TapNavigationGetFuelCode";
    }

    @Override
    public int hashCode() {
        return 1316865554;
    }

    /**
     * Returns false only when o is not a TapNavigationGetFuelCode, null included; every instance
     * otherwise counts as equal, matching the fixed hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof TapNavigationGetFuelCode)) {
                return false;
            }
        }

        return true;
    }
}
