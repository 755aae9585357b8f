package com.brarilia.brarilia.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/** The map's button that opens the fuel-search filters. */
class MapFilterButton(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs) {

    /** The button's own label, as the layout gave it. */
    private val label: CharSequence = text

    /** How many filters are applied, after the label: "Filters (2)"; none (0 or null) shows the label alone. */
    fun setQuantity(quantity: Int?) {
        text = if (quantity == null || quantity <= 0) label else "$label ($quantity)"
    }
}
