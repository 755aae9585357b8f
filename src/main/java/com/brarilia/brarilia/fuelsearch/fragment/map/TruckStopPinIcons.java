/*
 * Holds drawable ids for truck stop pins: twelve constants, one for each combination of selected
 * or normal, plain or branded, and plain, new or favorite style (2 × 2 × 3 = 12).
 */
package com.brarilia.brarilia.fuelsearch.fragment.map;

import com.brarilia.brarilia.R;

public abstract class TruckStopPinIcons {
    /**
     * Selected pins come first in the order plain, new, favorite, followed by the branded trio in
     * the same order. The normal pins below repeat this layout, so a new style needs four more
     * fields.
     */
    public static final int pinSelected = R.drawable.ic_pin_selected;
    public static final int pinSelectedNew = R.drawable.ic_pin_selected_new;
    public static final int pinSelectedFavorite = R.drawable.ic_pin_selected_favorite;
    public static final int pinSelectedBranded = R.drawable.ic_pin_selected_branded;
    public static final int pinSelectedBrandedNew = R.drawable.ic_pin_selected_branded_new;
    public static final int pinSelectedBrandedFavorite = R.drawable.ic_pin_selected_branded_favorite;
    public static final int pinNormal = R.drawable.ic_pin_normal;
    public static final int pinNormalNew = R.drawable.ic_pin_normal_new;
    public static final int pinNormalFavorite = R.drawable.ic_pin_normal_favorite;
    public static final int pinNormalBranded = R.drawable.ic_pin_normal_branded;
    public static final int pinNormalBrandedNew = R.drawable.ic_pin_normal_branded_new;
    public static final int pinNormalBrandedFavorite = R.drawable.ic_pin_normal_branded_favorite;
}
