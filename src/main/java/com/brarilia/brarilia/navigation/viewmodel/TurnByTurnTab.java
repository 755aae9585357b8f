/*
 * Singleton NavigationItem pairing the navigation title string with the navigation selector
 * drawable. Every TurnByTurnTab equals every other and prints as "Navigation".
 */
package com.brarilia.brarilia.navigation.viewmodel;

import com.brarilia.brarilia.R;

public final class TurnByTurnTab extends NavigationItem {
    /**
     * Arguments go title first, then icon, matching the parameter order of NavigationItem's
     * constructor.
     */
    public static final TurnByTurnTab INSTANCE = new TurnByTurnTab(R.string.title_navigation, R.drawable.ic_navigation_selector);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TurnByTurnTab)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, which accepts any TurnByTurnTab.
        return 1511743032;
    }

    @Override
    public final String toString() {
        return "Navigation";
    }

    public TurnByTurnTab(int titleRes, int iconRes) {
        super(titleRes, iconRes);
    }
}
