/*
 * Singleton NavigationItem whose instances all compare equal and print as "Hidden"; INSTANCE is
 * built with 0 for both the title and icon resource.
 */
package com.brarilia.brarilia.navigation.viewmodel;

public final class DynamicFeatureTab extends NavigationItem {
    public static final DynamicFeatureTab INSTANCE = new DynamicFeatureTab(0, 0);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DynamicFeatureTab)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, which accepts any DynamicFeatureTab.
        return -1703173170;
    }

    @Override
    public final String toString() {
        return "Hidden";
    }

    public DynamicFeatureTab(int titleRes, int iconRes) {
        super(titleRes, iconRes);
    }
}
