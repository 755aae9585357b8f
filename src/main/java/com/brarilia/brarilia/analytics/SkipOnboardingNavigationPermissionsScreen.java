/*
 * Defines an analytics event with a shared instance that passes id 5, a fixed name and null code
 * and params through the constructor to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class SkipOnboardingNavigationPermissionsScreen extends AnalyticsEvent2 {
    public static final SkipOnboardingNavigationPermissionsScreen skipOnboardingNavigationPermissionsScreen
            = new SkipOnboardingNavigationPermissionsScreen(5, null, "Skip onboarding navigation permissions screen", null);

    public SkipOnboardingNavigationPermissionsScreen(
            int eventId, String eventCode, String eventName, Map eventParams) {
        super(eventId, eventCode, eventName, eventParams);
    }

    @Override
    public String toString() {
        return "SkipOnboardingNavigationPermissionsScreen";
    }

    @Override
    public int hashCode() {
        return -1213222766;
    }

    /**
     * Returns true for this object or any other instance of the class and false otherwise, null
     * included, in line with the constant hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof SkipOnboardingNavigationPermissionsScreen)) {
                return false;
            }
        }

        return true;
    }
}
