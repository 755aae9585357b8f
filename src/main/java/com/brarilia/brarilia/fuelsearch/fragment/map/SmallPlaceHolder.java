/*
 * Singleton placeholder built with the id small_place_holder and the ic_pump_filled_gray drawable.
 * Every SmallPlaceHolder compares equal to any other and hashes to one fixed value.
 */
package com.brarilia.brarilia.fuelsearch.fragment.map;

import androidx.core.view.f1;

import com.brarilia.brarilia.R;

public final class SmallPlaceHolder extends f1 {
    public static final SmallPlaceHolder INSTANCE = new SmallPlaceHolder("small_place_holder", R.drawable.ic_pump_filled_gray);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SmallPlaceHolder)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1218858460;
    }

    @Override
    public final String toString() {
        return "Small";
    }

    /**
     * Public, so other instances can be created; they still equal INSTANCE, because equals checks
     * only the type.
     */
    public SmallPlaceHolder(String id, int drawableRes) {
        super(id, drawableRes);
    }
}
