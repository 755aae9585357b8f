/*
 * Renders map marker bitmaps: buildFromDrawable rasterizes a drawable resource and can stamp a
 * second bitmap near its centre, and drawPrice paints a text label over a bitmap inside an
 * optional filled box. Both draw into the bitmap they receive or create and return that same
 * instance. drawPrice therefore changes the caller's bitmap, which must be mutable for Canvas to
 * accept it.
 */
package com.brarilia.brarilia.fuelsearch.fragment.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

object TruckStopMarkerBitmapManager {
    /**
     * Label settings for drawPrice: textSize is read as a dimension resource id, topTextPadding is
     * a percentage of the bitmap height, and a null boxColor gives a transparent box.
     */
    data class TextOptions(
        val text: String,
        @FontRes val fontType: Int,
        @ColorInt val textColor: Int,
        val textSize: Int,
        val topTextPadding: Float,
        @ColorInt val boxColor: Int?
    )

    fun drawPrice(context: Context, bitmap: Bitmap, options: TextOptions): Bitmap {
        val canvas = Canvas(bitmap)
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)

        paint.typeface = ResourcesCompat.getFont(context, options.fontType)
        paint.color = options.textColor

        val textSizePx = context.resources.getDimension(options.textSize)

        paint.textSize = textSizePx

        val bounds = Rect()
        paint.getTextBounds(options.text, 0, options.text.length, bounds)

        val leftOffset = (bitmap.width - bounds.width()) / 2.0f
        /**
         * Puts the text baseline at topTextPadding percent of the height, raised by half the text
         * height; for height 100, padding 40 and text height 20 the baseline is at 30.
         */
        val topOffset = bitmap.height * (options.topTextPadding / 100.0f) - (bounds.height() / 2.0f)

        val boxPaint = Paint()
        boxPaint.style = Paint.Style.FILL
        boxPaint.color = options.boxColor ?: Color.TRANSPARENT
        boxPaint.isAntiAlias = true

        /**
         * Box edges are grown by 10% or 8% of the offsets themselves, not of the text size; with
         * leftOffset 30 the left edge is at 27.
         */
        canvas.drawRect(
            leftOffset - (leftOffset * 0.1f),
            (topOffset - bounds.height()) - (topOffset - bounds.height()) * 0.1f,
            bitmap.width - leftOffset + (bitmap.width - leftOffset) * 0.08f,
            topOffset + (topOffset * 0.08f),
            boxPaint
        )

        canvas.drawText(options.text, leftOffset, topOffset, paint)

        return bitmap
    }

    fun buildFromDrawable(context: Context, backgroundDrawable: Int, foreground: Bitmap, foregroundPadding: Int): Bitmap? {
        // Returns null when the background drawable cannot be loaded; otherwise foreground is
        // centred and then moved down by foregroundPadding percent of the background height.
        return buildFromDrawable(context, backgroundDrawable)?.also {
            Canvas(it).drawBitmap(
                foreground,
                (it.width / 2.0f) - (foreground.width / 2.0f),
                (it.height / 2.0f) - (foreground.height / 2.0f) + it.height * (foregroundPadding / 100.0f),

                null
            )
        }
    }

    fun buildFromDrawable(context: Context, @DrawableRes resId: Int): Bitmap? {
        return ContextCompat.getDrawable(context, resId)?.let { drawable ->
            val bitmap = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
                Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            } else {
                // Drawables with no intrinsic size, such as plain colours that report -1, get a
                // 1x1 bitmap instead.
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            }

            Canvas(bitmap).also {
                drawable.setBounds(0, 0, it.width, it.height)
                drawable.draw(it)
            }

            bitmap
        }
    }
}
