/*
 * Declares one shared analytics event for tapping into the find-loads screen. Unlike most such
 * events, it keeps a property map, and its category is empty.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class TapFindLoadsEvent extends AnalyticsEvent2 {
   /**
    * Flags 1 sets only bit 1, so the category becomes "" while the one-entry map {page: find
    * loads} is kept as the properties.
    */
   public static final TapFindLoadsEvent TAP_FIND_LOADS = new TapFindLoadsEvent(1, null, "Tap find loads screen", MapsKt.mapOf(new Pair[]{TuplesKt.to("page", "find loads")}));

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            // Equality ignores the property map, so instances with different pages still compare
            // equal.
            if(other instanceof TapFindLoadsEvent) {
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return 1398083617;
    }

    @Override
    public final String toString() {
        return "TapFindLoads";
    }

    public TapFindLoadsEvent(int flags, String category, String label, Map properties) {
        super(flags, category, label, properties);
    }
}
