/*
 * Screen-view analytics event for viewing the dashboard, exposed as one shared instance with no
 * properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewDashboardScreenEvent extends ScreenViewEvent {
    /**
     * Null params travel through ScreenViewEvent, which supplies flags 1 and a null token.
     */
    public static final ViewDashboardScreenEvent viewDashboardScreen = new ViewDashboardScreenEvent("View dashboard screen", null);

    public ViewDashboardScreenEvent(String name, Map<String,? extends Object> params) {
        super(name, params);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The type test alone decides equality, which agrees with the constant hashCode.
        if (!(o instanceof ViewDashboardScreenEvent)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1618398795;
    }

    @Override
    public final String toString() {
        return "ViewDashboardScreen";
    }
}
