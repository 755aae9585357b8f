/*
 * Defines one analytics event built with flags 5, no token and no params. Any two instances are
 * equal and share one fixed hash code, because only the type is checked.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewCompareProductsEvent extends AnalyticsEvent2 {
    /**
     * The name text is passed to AnalyticsEvent2, while toString returns the shorter fixed label
     * below.
     */
    public static final ViewCompareProductsEvent VIEW_COMPARE_PRODUCTS = new ViewCompareProductsEvent(5, null, "View compare card products", null);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewCompareProductsEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -389598316;
    }

    @Override
    public final String toString() {
        return "ViewCompareProducts";
    }

    public ViewCompareProductsEvent(int flags, String token, String name, Map params) {
        super(flags, token, name, params);
    }
}
