/*
 * Defines a screen view event whose shared instance carries a fixed name and no params map.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ChooseFindFuelInNavBar extends ScreenViewEvent {
    public static final ChooseFindFuelInNavBar chooseFindFuelInNavBar
            = new ChooseFindFuelInNavBar("Choose find fuel in nav bar", null);

    public ChooseFindFuelInNavBar(String eventName, Map eventParams) {
        super(eventName, eventParams);
    }

    @Override
    public String toString() {
        return "ChooseFindFuelInNavBar";
    }

    @Override
    public int hashCode() {
        return 1903486027;
    }

    /**
     * Only the runtime class decides equality, so every ChooseFindFuelInNavBar is equal to every
     * other and null is never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ChooseFindFuelInNavBar)) {
                return false;
            }
        }

        return true;
    }
}
