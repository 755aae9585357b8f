// Stand-in for MPAndroidChart's MarkerView (not served): a view inflated from a layout that a chart
// shows at a highlighted value, moved by its offset.
package com.github.mikephil.charting.components

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.github.mikephil.charting.utils.MPPointF

open class MarkerView(context: Context, layoutResource: Int) : RelativeLayout(context) {

    init {
        LayoutInflater.from(context).inflate(layoutResource, this, true)
    }

    open fun getOffset(): MPPointF = MPPointF(0f, 0f)
}
