package com.brarilia.brarilia.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A list whose fading edge shows only at the top. */
class TopFadeEdgeRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    override fun getBottomFadingEdgeStrength() = 0f
}
