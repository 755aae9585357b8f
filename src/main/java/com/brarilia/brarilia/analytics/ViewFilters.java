/*
 * Builds the shared INSTANCE for "View filters", handing type 5, a null source and null properties
 * to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewFilters extends AnalyticsEvent2 {
    public static final ViewFilters INSTANCE = new ViewFilters(
            5,
            null,
            "View filters",
            null
    );

    /**
     * Every ViewFilters equals every other, whatever arguments built it.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ViewFilters)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash to match that equality.
        return -1697549018;
    }

    @Override
    public final String toString() {
        return "ViewFilters";
    }

    public ViewFilters(int type, String source, String eventName, Map properties) {
        super(type, source, eventName, properties);
    }
}
