package com.brarilia.brarilia.extensions.widget

import android.view.View
import android.widget.TextView

/**
 * Shows [quantity] as the count on a button or text view (the find-fuel filter button shows how
 * many stops its filters keep); null or 0 clears the count.
 */
fun View.setQuantity(quantity: Int?) {
    (this as? TextView)?.text = quantity?.takeIf { it > 0 }?.toString().orEmpty()
}
