package com.brarilia.brarilia.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

/**
 * A thin vertical line that fades from one colour at its top to another at its bottom: the
 * connector between a load's stops.
 */
class GradientLineView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    fun updateColors(startColor: Int, endColor: Int) {
        background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, endColor))
    }
}
