/*
 * Singleton placeholder built with the id big_place_holder and the ic_pump_filled_gray_big
 * drawable. Every BigPlaceHolder compares equal to any other and hashes to one fixed value.
 */
package com.brarilia.brarilia.fuelsearch.fragment.map;

import androidx.core.view.f1;

import com.brarilia.brarilia.R;

public final class BigPlaceHolder extends f1 {
    public static final BigPlaceHolder INSTANCE = new BigPlaceHolder("big_place_holder", R.drawable.ic_pump_filled_gray_big);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BigPlaceHolder)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 716334869;
    }

    @Override
    public final String toString() {
        return "Big";
    }

    /**
     * Public, so other instances can be created; they still equal INSTANCE, because equals checks
     * only the type.
     */
    public BigPlaceHolder(String id, int drawableRes) {
        super(id, drawableRes);
    }
}
