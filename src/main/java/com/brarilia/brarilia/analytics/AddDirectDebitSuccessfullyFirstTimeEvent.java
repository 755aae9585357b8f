/*
 * Holds one shared analytics event with a fixed label, an empty category and no properties. Its
 * equality and hash code depend only on the class, so every instance matches every other.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class AddDirectDebitSuccessfullyFirstTimeEvent extends AnalyticsEvent2 {
   /**
    * Flags 5 is 1 | 4, so the base constructor turns the null category into "" and leaves the
    * properties null.
    */
   public static final AddDirectDebitSuccessfullyFirstTimeEvent ADD_DIRECT_DEBIT_SUCCESSFULLY_FIRST_TIME = new AddDirectDebitSuccessfullyFirstTimeEvent(5, null, "Add direct debit successfully", null);

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            // No field is compared, so instances with different labels still count as equal.
            if(other instanceof AddDirectDebitSuccessfullyFirstTimeEvent) {
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return 1585193284;
    }

    @Override
    public final String toString() {
        return "AddDirectDebitSuccessfullyFirstTime";
    }

    public AddDirectDebitSuccessfullyFirstTimeEvent(int flags, String category, String label, Map properties) {
        super(flags, category, label, properties);
    }
}
