/*
 * Defines an analytics event whose shared instance passes id 5, a fixed name and null code and
 * params to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewSuccessfulPaymentSetupScreen extends AnalyticsEvent2 {
    public static final ViewSuccessfulPaymentSetupScreen viewSuccessfulPaymentSetupScreen
            = new ViewSuccessfulPaymentSetupScreen(5, null, "View successful payment setup screen", null);

    public ViewSuccessfulPaymentSetupScreen(
            int eventId, String eventCode, String eventName, Map eventParams) {
        super(eventId, eventCode, eventName, eventParams);
    }

    @Override
    public String toString() {
        return "ViewSuccessfulPaymentSetupScreen";
    }

    @Override
    public int hashCode() {
        return 372131666;
    }

    /**
     * Returns true for this object or any other ViewSuccessfulPaymentSetupScreen and false
     * otherwise, so constructor arguments never affect equality or the fixed hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ViewSuccessfulPaymentSetupScreen)) {
                return false;
            }
        }

        return true;
    }
}
