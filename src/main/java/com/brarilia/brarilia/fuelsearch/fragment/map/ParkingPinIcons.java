/*
 * Holds drawable resource ids for parking pins, with exactly one field per combination of four
 * traits: selected or normal, plain or branded, favorite or not, and fill level (full, no data,
 * lots, some). That gives 2 × 2 × 2 × 4 = 32 ids, 16 selected and 16 normal. Each field copies its
 * value from the matching R.drawable entry, and renaming or removing a drawable breaks the
 * reference here. A new fill level needs eight more fields to keep every combination covered.
 */
package com.brarilia.brarilia.fuelsearch.fragment.map;

import com.brarilia.brarilia.R;

public abstract class ParkingPinIcons {
/**
 * Selected pins come in four groups: plain, favorite, branded, then branded favorite. Each group
 * lists its levels in the order full, no data, lots, some.
 */
public final static int pinSelectedFull = R.drawable.ic_pin_parking_selected_full;
public final static int pinSelectedNoData = R.drawable.ic_pin_parking_selected_no_data;
public final static int pinSelectedLots = R.drawable.ic_pin_parking_selected_lots;
public final static int pinSelectedSome = R.drawable.ic_pin_parking_selected_some;
public final static int pinSelectedFavoriteFull = R.drawable.ic_pin_parking_selected_favorite_full;
public final static int pinSelectedFavoriteNoData = R.drawable.ic_pin_parking_selected_favorite_no_data;
public final static int pinSelectedFavoriteLots = R.drawable.ic_pin_parking_selected_favorite_lots;
public final static int pinSelectedFavoriteSome = R.drawable.ic_pin_parking_selected_favorite_some;
public final static int pinSelectedBrandedFull = R.drawable.ic_pin_parking_selected_branded_full;
public final static int pinSelectedBrandedNoData = R.drawable.ic_pin_parking_selected_branded_no_data;
public final static int pinSelectedBrandedLots = R.drawable.ic_pin_parking_selected_branded_lots;
public final static int pinSelectedBrandedSome = R.drawable.ic_pin_parking_selected_branded_some;
public final static int pinSelectedBrandedFavoriteFull = R.drawable.ic_pin_parking_selected_branded_favorite_full;
public final static int pinSelectedBrandedFavoriteNoData = R.drawable.ic_pin_parking_selected_branded_favorite_no_data;
public final static int pinSelectedBrandedFavoriteLots = R.drawable.ic_pin_parking_selected_branded_favorite_lots;
public final static int pinSelectedBrandedFavoriteSome = R.drawable.ic_pin_parking_selected_branded_favorite_some;

/**
 * Normal pins repeat the selected layout, starting with the plain group in the same full, no data,
 * lots, some order.
 */
public static final int pinNormalFull = R.drawable.ic_pin_parking_normal_full;
public static final int pinNormalNoData = R.drawable.ic_pin_parking_normal_no_data;
public static final int pinNormalLots = R.drawable.ic_pin_parking_normal_lots;
public static final int pinNormalSome = R.drawable.ic_pin_parking_normal_some;

/**
 * Favorite variants of the normal pin, in the same level order.
 */
public static final int pinNormalFavoriteFull = R.drawable.ic_pin_parking_normal_favorite_full;
public static final int pinNormalFavoriteNoData = R.drawable.ic_pin_parking_normal_favorite_no_data;
public static final int pinNormalFavoriteLots = R.drawable.ic_pin_parking_normal_favorite_lots;
public static final int pinNormalFavoriteSome = R.drawable.ic_pin_parking_normal_favorite_some;

/**
 * Branded and then branded favorite normal pins, which complete the set of 32 ids.
 */
public static final int pinNormalBrandedFull = R.drawable.ic_pin_parking_normal_branded_full;
public static final int pinNormalBrandedNoData = R.drawable.ic_pin_parking_normal_branded_no_data;
public static final int pinNormalBrandedLots = R.drawable.ic_pin_parking_normal_branded_lots;
public static final int pinNormalBrandedSome = R.drawable.ic_pin_parking_normal_branded_some;
public static final int pinNormalBrandedFavoriteFull = R.drawable.ic_pin_parking_normal_branded_favorite_full;
public static final int pinNormalBrandedFavoriteNoData = R.drawable.ic_pin_parking_normal_branded_favorite_no_data;
public static final int pinNormalBrandedFavoriteLots = R.drawable.ic_pin_parking_normal_branded_favorite_lots;
public static final int pinNormalBrandedFavoriteSome = R.drawable.ic_pin_parking_normal_branded_favorite_some;
}
