/*
 * Measures like a normal text view, then sets both sides to the larger measured one, e.g. 120×40
 * becomes 120×120, so the view always ends up square.
 */
package com.brarilia.brarilia.widget.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.max

class SquareTextView(context: Context, attributes: AttributeSet) :
    AppCompatTextView(context, attributes) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val sizeInPixels = max(measuredWidth, measuredHeight)
        setMeasuredDimension(sizeInPixels, sizeInPixels)
    }
}
