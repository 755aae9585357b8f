package com.brarilia.brarilia.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.brarilia.brarilia.R

/** A short label on a fully rounded background, such as a price row's discount. */
class PillView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /** The label the pill shows. */
    var title: CharSequence?
        get() = text
        set(value) {
            text = value
        }

    init {
        gravity = Gravity.CENTER
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 4, padding, padding / 4)
        setTextColor(ContextCompat.getColor(context, R.color.colors_border_positive_primary))
        background = GradientDrawable().apply {
            // A radius larger than any pill's half height rounds both ends fully.
            cornerRadius = 100 * resources.displayMetrics.density
            setColor(ContextCompat.getColor(context, R.color.colors_background_positive_secondary))
        }
    }
}
