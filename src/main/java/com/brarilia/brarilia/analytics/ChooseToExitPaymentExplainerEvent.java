/*
 * Declares one shared analytics event for leaving the payment explainer, with an empty category
 * and no properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ChooseToExitPaymentExplainerEvent extends AnalyticsEvent2 {
   /**
    * Flags 5 sets bits 1 and 4, so the base class stores "" as the category and null as the
    * properties.
    */
   public static final ChooseToExitPaymentExplainerEvent CHOOSE_TO_EXIT_PAYMENT_EXPLAINER = new ChooseToExitPaymentExplainerEvent(5, null, "Choose to exit payment explainer", null);

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        // A reference to itself short-circuits to true before the class test runs.
        if(this != other) {
            if(other instanceof ChooseToExitPaymentExplainerEvent) {
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // A fixed value stays consistent with equals, because every instance of this class is
        // equal to every other.
        return 285027902;
    }

    @Override
    public final String toString() {
        return "ChooseToExitPaymentExplainer";
    }

    public ChooseToExitPaymentExplainerEvent(int flags, String category, String label, Map properties) {
        super(flags, category, label, properties);
    }
}
