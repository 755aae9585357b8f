/*
 * Screen-view analytics event for choosing purchases in the nav bar, exposed as one shared
 * instance.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ChoosePurchasesInNavBarEvent extends ScreenViewEvent {
    /**
     * The null params go through ScreenViewEvent, which adds flags 1 and a null token before
     * calling AnalyticsEvent2.
     */
    public static final ChoosePurchasesInNavBarEvent choosePurchasesInNavBar = new ChoosePurchasesInNavBarEvent("Choose purchases in nav bar", null);

    public ChoosePurchasesInNavBarEvent(String name, Map<String,? extends Object> params) {
        super(name, params);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Only the type is compared, which keeps equals consistent with the constant hash below.
        if (!(o instanceof ChoosePurchasesInNavBarEvent)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1362068832;
    }

    @Override
    public final String toString() {
        return "ChoosePurchasesInNavBar";
    }
}
