/*
 * Declares one shared onboarding analytics event, held in VIEW_TRUCK_ONBOARDING, with an empty
 * category and a one-entry property map.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ViewLoadBoardFtuxEvent extends AnalyticsEvent2 {
   /**
    * Flags 1 clears the category to "" but keeps {page: onboarding}, because bit 4, which would
    * drop it, is not set.
    */
   public static final ViewLoadBoardFtuxEvent VIEW_TRUCK_ONBOARDING = new ViewLoadBoardFtuxEvent(1, (String)null, "View tell us about your truck", MapsKt.mapOf(new Pair[]{TuplesKt.to("page", "onboarding")}));

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            // The class alone decides equality; the label and properties are not compared.
            if(other instanceof ViewLoadBoardFtuxEvent) {
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return 991961756;
    }

    @Override
    public final String toString() {
        return "ViewLoadBoardFtux";
    }

    public ViewLoadBoardFtuxEvent(int flags, String category, String label, Map properties) {
        super(flags, category, label, properties);
    }
}
