// Stand-in for MPAndroidChart's ComponentBase (not served): what axes, legend and description share.
// `a` is the R8 name of setTextSize (in dp).
package com.github.mikephil.charting.components

import android.graphics.Color
import android.graphics.Typeface
import com.github.mikephil.charting.utils.Utils

abstract class ComponentBase {
    var isEnabled: Boolean = true
    var typeface: Typeface? = null
    var textColor: Int = Color.BLACK

    /** In pixels. */
    var textSize: Float = Utils.convertDpToPixel(10f)
        private set

    /** Sets the text size in dp, kept between 6 and 24. */
    fun a(size: Float) {
        textSize = Utils.convertDpToPixel(size.coerceIn(6f, 24f))
    }
}
