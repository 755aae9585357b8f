/*
 * Defines one screen-view event whose equality depends on type alone. Any two instances compare
 * equal and share one constant hash code, whatever name or params they were built with.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ChooseMoreInNavBarEvent extends ScreenViewEvent {
    public static final ChooseMoreInNavBarEvent CHOOSE_MORE_IN_NAV_BAR = new ChooseMoreInNavBarEvent("Choose more in nav bar", null);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChooseMoreInNavBarEvent)) {
            return false;
        }
        // No fields are compared, so an instance built with another name still equals
        // CHOOSE_MORE_IN_NAV_BAR.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1949425169;
    }

    @Override
    public final String toString() {
        return "ChooseMoreInNavBar";
    }

    public ChooseMoreInNavBarEvent(String name, Map params) {
        super(name, params);
    }
}
