/*
 * Analytics event for viewing the onboarding truck details screen. All instances compare equal,
 * and hashCode and toString are fixed values.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewOnboardingNavigationTruckDetailsScreenEvent extends AnalyticsEvent2 {
    public static final ViewOnboardingNavigationTruckDetailsScreenEvent viewOnboardingNavigationTruckDetailsScreen;

    public ViewOnboardingNavigationTruckDetailsScreenEvent(int flags, String token, String name, Map properties) {
        super(flags, token, name, properties);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof ViewOnboardingNavigationTruckDetailsScreenEvent;
    }

    public final int hashCode() {
        return 113492371;
    }

    public final String toString() {
        return "ViewOnboardingNavigationTruckDetailsScreen";
    }

    static {
        // Created once at class load with flags 5 and neither a token nor a property map passed to
        // AnalyticsEvent2.
        viewOnboardingNavigationTruckDetailsScreen = new ViewOnboardingNavigationTruckDetailsScreenEvent(5, null, "View onboarding navigation truck details screen", null);
    }
}
