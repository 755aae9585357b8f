/*
 * Defines one screen-view event with no params. Equality ignores name and params, so every
 * instance equals VIEW_NAVIGATION_SCREEN and hashes to the same constant.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewNavigationScreenEvent extends ScreenViewEvent {
    /**
     * A null params map is passed, so this event carries only its name to ScreenViewEvent.
     */
    public static final ViewNavigationScreenEvent VIEW_NAVIGATION_SCREEN = new ViewNavigationScreenEvent("View navigation screen", null);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewNavigationScreenEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -301062443;
    }

    @Override
    public final String toString() {
        return "ViewNavigationScreen";
    }

    public ViewNavigationScreenEvent(String name, Map params) {
        super(name, params);
    }
}
