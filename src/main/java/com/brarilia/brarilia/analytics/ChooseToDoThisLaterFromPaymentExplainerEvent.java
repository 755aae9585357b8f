/*
 * Declares one reusable analytics event for putting off the step offered from the payment
 * explainer. Its category becomes empty and it has no properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ChooseToDoThisLaterFromPaymentExplainerEvent extends AnalyticsEvent2 {
   /**
    * With flags 5, the null category argument is replaced by "" and the null properties stay null,
    * so such events differ only in their label.
    */
   public static final ChooseToDoThisLaterFromPaymentExplainerEvent CHOOSE_TO_DO_THIS_LATER_FROM_PAYMENT_EXPLAINER = new ChooseToDoThisLaterFromPaymentExplainerEvent(5, null, "Choose to do this later from payment explainer", null);

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            // Equality ignores the label, so two instances built with different labels still
            // compare equal, which matches the constant hash code.
            if(other instanceof ChooseToDoThisLaterFromPaymentExplainerEvent) {
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return 1691584873;
    }

    @Override
    public final String toString() {
        return "ChooseToDoThisLaterFromPaymentExplainer";
    }

    public ChooseToDoThisLaterFromPaymentExplainerEvent(int flags, String category, String label, Map properties) {
        super(flags, category, label, properties);
    }
}
