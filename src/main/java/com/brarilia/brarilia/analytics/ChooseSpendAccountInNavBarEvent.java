/*
 * Provides one shared screen-view event for choosing the spend account in the nav bar. All
 * instances are interchangeable for equality and hashing.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ChooseSpendAccountInNavBarEvent extends ScreenViewEvent {
   /**
    * Only a label and null properties are passed; any category handling belongs to the
    * ScreenViewEvent constructor.
    */
   public static final ChooseSpendAccountInNavBarEvent CHOOSE_SPEND_ACCOUNT_IN_NAV_BAR = new ChooseSpendAccountInNavBarEvent("Choose flex in nav bar", null);

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            // Any object of this exact class is equal, whatever label it was built with.
            if(other instanceof ChooseSpendAccountInNavBarEvent) {
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return 1171246251;
    }

    @Override
    public final String toString() {
        return "ChooseSpendAccountInNavBar";
    }

    public ChooseSpendAccountInNavBarEvent(String label, Map properties) {
        super(label, properties);
    }
}
