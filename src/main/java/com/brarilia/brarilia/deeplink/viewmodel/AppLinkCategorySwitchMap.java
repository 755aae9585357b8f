/*
 * Builds a table indexed by AppLinkRouteStop.Category ordinal: TRUCK_STOP maps to case 1, CITY
 * maps to case 2, and every other category stays 0.
 */
package com.brarilia.brarilia.deeplink.viewmodel;

import com.brarilia.brarilia.domain.applinks.AppLinkRouteStop;

// Maps enum ordinals to switch case indices.
public abstract class AppLinkCategorySwitchMap {
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$applinks$AppLinkRouteStop$Category;

    static {
        int[] is = new int[AppLinkRouteStop.Category.values().length];
        try {
            // If a constant is gone at runtime, NoSuchFieldError skips only that entry and the
            // class still loads.
            is[AppLinkRouteStop.Category.TRUCK_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AppLinkRouteStop.Category.CITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$applinks$AppLinkRouteStop$Category = is;
    }
}
