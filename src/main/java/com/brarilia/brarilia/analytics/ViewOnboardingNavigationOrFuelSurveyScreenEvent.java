/*
 * Analytics event for viewing the onboarding navigation or fuel survey screen. Equality depends
 * only on the type, and hashCode and toString return constants.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewOnboardingNavigationOrFuelSurveyScreenEvent extends AnalyticsEvent2 {
    public static final ViewOnboardingNavigationOrFuelSurveyScreenEvent viewOnboardingNavigationOrFuelSurveyScreen;

    public ViewOnboardingNavigationOrFuelSurveyScreenEvent(int flags, String token, String name, Map properties) {
        super(flags, token, name, properties);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof ViewOnboardingNavigationOrFuelSurveyScreenEvent;
    }

    public final int hashCode() {
        return 1104461731;
    }

    public final String toString() {
        return "ViewOnboardingNavigationOrFuelSurveyScreen";
    }

    static {
        // Built in the static initializer with flags 5, a null token and null properties, all
        // forwarded unchanged to AnalyticsEvent2.
        viewOnboardingNavigationOrFuelSurveyScreen = new ViewOnboardingNavigationOrFuelSurveyScreenEvent(5, null, "View onboarding navigation or fuel survey screen", null);
    }
}
