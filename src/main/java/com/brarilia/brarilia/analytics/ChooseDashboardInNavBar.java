/*
 * Defines a screen view event with a shared instance built from a fixed name and null params.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ChooseDashboardInNavBar extends ScreenViewEvent {
    public static final ChooseDashboardInNavBar chooseDashboardInNavBar
            = new ChooseDashboardInNavBar("Choose dashboard in nav bar", null);

    public ChooseDashboardInNavBar(String eventName, Map eventParams) {
        super(eventName, eventParams);
    }

    @Override
    public String toString() {
        return "ChooseDashboardInNavBar";
    }

    @Override
    public int hashCode() {
        return -1051938206;
    }

    /**
     * Equality ignores name and params: a new ChooseDashboardInNavBar with other arguments still
     * equals the shared one, and both hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ChooseDashboardInNavBar)) {
                return false;
            }
        }

        return true;
    }
}
