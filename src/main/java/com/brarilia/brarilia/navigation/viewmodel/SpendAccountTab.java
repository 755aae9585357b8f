/*
 * Singleton NavigationItem pairing the cards title string with the spend-account selector
 * drawable. Every SpendAccountTab equals every other and prints as "Spend".
 */
package com.brarilia.brarilia.navigation.viewmodel;

import com.brarilia.brarilia.R;

public final class SpendAccountTab extends NavigationItem {
    /**
     * Arguments go title first, then icon, matching the parameter order of NavigationItem's
     * constructor.
     */
    public static final SpendAccountTab INSTANCE = new SpendAccountTab(R.string.title_cards, R.drawable.ic_spend_account_selector);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpendAccountTab)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, which accepts any SpendAccountTab.
        return 1617995450;
    }

    @Override
    public final String toString() {
        return "Spend";
    }

    public SpendAccountTab(int titleRes, int iconRes) {
        super(titleRes, iconRes);
    }
}
