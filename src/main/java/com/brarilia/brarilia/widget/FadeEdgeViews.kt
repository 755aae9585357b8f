package com.brarilia.brarilia.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatEditText

/** A scroll view whose fading edge shows only at the bottom. */
class BottomFadeEdgeScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {
    override fun getTopFadingEdgeStrength() = 0f
}

/** The text field of the search bars. */
class CustomEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)
