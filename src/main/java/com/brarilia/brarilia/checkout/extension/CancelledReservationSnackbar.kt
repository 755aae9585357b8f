/*
 * Shows a short Snackbar on the receiver view whose own text is empty, so all visible content
 * comes from the inflated cancelled-reservation layout.
 */
package com.brarilia.brarilia.checkout.extension

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import com.brarilia.brarilia.R

fun View.showCancelledReservationSnackbar(
    layoutInflater: LayoutInflater,
    elevation: Float
) {
    Snackbar.make(this, "", Snackbar.LENGTH_SHORT).apply {
        val content = layoutInflater.inflate(R.layout.partial_cancelled_reservation_snackbar, null)
        (view as ViewGroup).apply {
            // Clearing the background and padding and applying the given elevation lets the layout
            // added at index 0 alone define how the bar looks.
            setBackgroundColor(android.graphics.Color.TRANSPARENT)
            setPadding(0, 0, 0, 0)
            setElevation(elevation)
            addView(content, 0)
        }
        show()
    }
}
