/*
 * Declares one shared analytics event for viewing load search results. It has an empty category
 * and a single page property.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ViewSearchResultsEvent extends AnalyticsEvent2 {
   /**
    * Flags 1 empties the category and keeps {page: load results}, written with a space.
    */
   public static final ViewSearchResultsEvent VIEW_SEARCH_RESULTS = new ViewSearchResultsEvent(1, (String)null, "View search results", MapsKt.mapOf(new Pair[]{TuplesKt.to("page", "load results")}));

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            // Equality ignores the label and map, which agrees with the constant hash code.
            if(other instanceof ViewSearchResultsEvent) {
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return 1341107358;
    }

    @Override
    public final String toString() {
        // Returns "ViewLoadsResults", a fixed name that differs from both the class name and the
        // label.
        return "ViewLoadsResults";
    }

    public ViewSearchResultsEvent(int flags, String category, String label, Map properties) {
        super(flags, category, label, properties);
    }
}
