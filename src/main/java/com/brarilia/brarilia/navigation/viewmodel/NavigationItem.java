/*
 * Abstract base holding a tab's title and icon resource ids, set once at construction.
 */
package com.brarilia.brarilia.navigation.viewmodel;

public abstract class NavigationItem {
    public final int iconRes;
    public final int titleRes;

    public NavigationItem(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
