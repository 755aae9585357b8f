/*
 * Declares one shared analytics event for viewing the load details screen. It has an empty
 * category and a single page property.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ViewLoadDetailsEvent extends AnalyticsEvent2 {
   /**
    * Flags 1 is only the empty-category bit, so the map {page: load details} reaches the base
    * class unchanged.
    */
   public static final ViewLoadDetailsEvent VIEW_LOAD_DETAILS = new ViewLoadDetailsEvent(1, (String)null, "View load details screen", MapsKt.mapOf(new Pair[]{TuplesKt.to("page", "load details")}));

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            // Any two instances of this class are equal, even with different maps.
            if(other instanceof ViewLoadDetailsEvent) {
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return -1349068249;
    }

    @Override
    public final String toString() {
        return "ViewLoadDetails";
    }

    public ViewLoadDetailsEvent(int flags, String category, String label, Map properties) {
        super(flags, category, label, properties);
    }
}
