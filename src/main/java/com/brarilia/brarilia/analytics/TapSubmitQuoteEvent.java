/*
 * Declares one shared analytics event for submitting a quote from load details. It carries an
 * empty category and a two-entry property map.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class TapSubmitQuoteEvent extends AnalyticsEvent2 {
   /**
    * Flags 1 empties the category but keeps the map; mapOf builds a read-only map whose entries
    * iterate in the order given, page first, then cta.
    */
   public static final TapSubmitQuoteEvent TAP_SUBMIT_QUOTE = new TapSubmitQuoteEvent(1, (String)null, "Submit quote on load details", MapsKt.mapOf(new Pair[]{TuplesKt.to("page", "submit a quote"), TuplesKt.to("cta", "quote")}));

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            // Equality and hashing depend on the class only, never on the two properties.
            if(other instanceof TapSubmitQuoteEvent) {
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return -1898414063;
    }

    @Override
    public final String toString() {
        return "TapSubmitQuote";
    }

    public TapSubmitQuoteEvent(int flags, String category, String label, Map properties) {
        super(flags, category, label, properties);
    }
}
