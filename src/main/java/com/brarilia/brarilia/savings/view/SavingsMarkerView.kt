/*
 * Chart marker inflated from the savings marker layout. It keeps a list of per-bar SavingsMarker
 * data and the layout's text and pointer views, and places itself centred above the highlighted
 * point.
 */
package com.brarilia.brarilia.savings.view

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.utils.MPPointF
import com.brarilia.brarilia.R

class SavingsMarkerView(context: Context, val dataToDisplay: ArrayList<SavingsMarker?>) :
    MarkerView(context, R.layout.view_savings_marker) {

    private val labelView = findViewById<AppCompatTextView>(R.id.text_label)
    private val amountView = findViewById<AppCompatTextView>(R.id.text_amount)
    private val purchasesView = findViewById<AppCompatTextView>(R.id.text_purchases)
    private val pointerOffsetView = findViewById<View>(R.id.pointer_offset)

    override fun getOffset(): MPPointF {
        // A 200 px wide, 80 px tall marker gets an offset of (-100, -80), which puts its bottom
        // centre on the point.
        return MPPointF(-(width / 2f), -height.toFloat())
    }

}
