package com.brarilia.brarilia.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.brarilia.brarilia.R

/**
 * The ring drawn around an unlocked discount tier and the month's bonus: a full arc inset by the
 * `margin` attribute, as thick as `stroke_width` (both from MonthlyDiscountArcView).
 */
class ArcView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val margin: Float
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.colors_border_positive_primary)
    }
    private val bounds = RectF()

    init {
        val density = resources.displayMetrics.density
        val values = context.obtainStyledAttributes(attrs, R.styleable.MonthlyDiscountArcView)
        margin = values.getDimension(R.styleable.MonthlyDiscountArcView_margin, 0f)
        paint.strokeWidth = values.getDimension(R.styleable.MonthlyDiscountArcView_stroke_width, 3 * density)
        values.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the stroke lies outside the path, so the ring is inset by it too to stay whole.
        val inset = margin + paint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(bounds, 0f, 360f, false, paint)
    }
}
