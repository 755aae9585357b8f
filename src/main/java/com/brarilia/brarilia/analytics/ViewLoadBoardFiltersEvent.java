/*
 * Declares one shared analytics event for viewing the load board filters page. It has an empty
 * category and keeps a one-entry property map.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ViewLoadBoardFiltersEvent extends AnalyticsEvent2 {
   /**
    * Flags 1 sets only bit 1, so the category becomes "" while {page: load_results}, spelled with
    * an underscore, stays as the properties.
    */
   public static final ViewLoadBoardFiltersEvent VIEW_LOAD_BOARD_FILTERS = new ViewLoadBoardFiltersEvent(1, (String)null, "View filters page", MapsKt.mapOf(new Pair[]{TuplesKt.to("page", "load_results")}));

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            // Instances are equal whatever their label or map, which matches the fixed hash code.
            if(other instanceof ViewLoadBoardFiltersEvent) {
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return 1834425712;
    }

    @Override
    public final String toString() {
        return "ViewLoadBoardFilters";
    }

    public ViewLoadBoardFiltersEvent(int flags, String category, String label, Map properties) {
        super(flags, category, label, properties);
    }
}
