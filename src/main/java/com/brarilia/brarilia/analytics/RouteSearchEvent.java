/*
 * Declares one shared analytics event for a route search; it keeps only a label, because its
 * category is emptied and its properties are null.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class RouteSearchEvent extends AnalyticsEvent2 {
   /**
    * Flags 5 combines bit 1 (empty category) and bit 4 (null properties).
    */
   public static final RouteSearchEvent ROUTE_SEARCH = new RouteSearchEvent(5, null, "Route search", null);

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            // A matching class is enough for equality; the label is ignored.
            if(other instanceof RouteSearchEvent) {
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return 1334194401;
    }

    @Override
    public final String toString() {
        return "RouteSearch";
    }

    public RouteSearchEvent(int flags, String category, String label, Map properties) {
        super(flags, category, label, properties);
    }
}
