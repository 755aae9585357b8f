/*
 * Draws a half-circle gauge of 39 bitmap segments that fill in proportion to a percentage. All the
 * work happens in onDraw. It reloads the segment size and both bitmaps, places each segment on an
 * arc above the bottom centre, and turns it to follow the arc. Every segment first gets the grey
 * bitmap, and segments under the progress share get the coloured bitmap drawn at the same spot on
 * top. Setting progress does not trigger a redraw by itself, so the caller must invalidate the
 * view.
 */
package com.brarilia.brarilia.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.brarilia.brarilia.R
import kotlin.jvm.JvmOverloads
import kotlin.math.cos
import kotlin.math.sin

open class SegmentedRainbowProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    /**
     * A percentage from 0 to 100, compared against the segment count in onDraw.
     */
    var progress = 0f
    private val segmentCount = 39
    private val segmentSpacing: Float = 2f

    private val paint = Paint()
    /**
     * Both lateinit bitmaps are assigned at the start of every onDraw, before anything reads them.
     */
    private lateinit var segmentImage: Bitmap
    private lateinit var segmentImageBackground: Bitmap
    private var segmentWidth: Float = 0f
    private var segmentHeight: Float = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The size is read before the bitmaps are drawn at it.
        segmentWidth = context.resources.getDimension(R.dimen.rainbow_bars_width)
        segmentHeight = context.resources.getDimension(R.dimen.rainbow_bars_height)
        segmentImage= ContextCompat.getDrawable(context, R.drawable.ic_bar)!!.toBitmap(segmentWidth.toInt(), segmentHeight.toInt())
        segmentImageBackground = ContextCompat.getDrawable(context, R.drawable.ic_bar_grey)!!.toBitmap(segmentWidth.toInt(), segmentHeight.toInt())
        val startAngle = 180f

        // (180 - 2 × 39) / 39 ≈ 2.615°, so each segment and its gap together take up about 4.615°.
        val segmentAngle = (startAngle - segmentSpacing * segmentCount) / segmentCount

        // Segments are placed along a half circle above the bottom centre of the view
        for (i in 0 until segmentCount) {
            // Angles run from 180° to about 355.4°. With the screen's y axis pointing down, sin is
            // negative there, so the arc lies above the centre point.
            val angle = startAngle + (segmentAngle + segmentSpacing) * i
            val centerX = (width / 2).toFloat()
            // The arc centre sits 5px above the bottom edge of the view.
            val centerY = height.toFloat() - 5f
            // width / 2 is integer division before segmentWidth is subtracted, which keeps each
            // segment inside the view's width.
            val radius = width / 2 - segmentWidth
            val x = centerX + radius * cos(Math.toRadians(angle.toDouble())).toFloat() - segmentImageBackground.width / 2
            val y = centerY + radius * sin(Math.toRadians(angle.toDouble())).toFloat() - segmentImageBackground.height / 2
            val matrix = Matrix()
            matrix.postTranslate(x, y)
            // The rotation is applied after the translation and pivots on the bitmap's own centre,
            // so each segment lies along the arc at its angle.
            matrix.postRotate(angle, x + segmentImageBackground.width / 2, y + segmentImageBackground.height / 2)

            canvas.drawBitmap(segmentImageBackground, matrix, paint)

            // Example: progress 50 gives 19.5, so i 0 to 19 (20 segments) are filled. A progress
            // of 0 fills none, and 100 fills all 39.
            if (i < (progress / 100) * segmentCount) {
                val filledX = (width / 2).toFloat()
                val filledY = height.toFloat() - 5f
                val filledRadius = width / 2 - segmentWidth
                val filledXPos = filledX + filledRadius * cos(Math.toRadians(angle.toDouble())).toFloat() - segmentImage.width / 2
                val filledYPos = filledY + filledRadius * sin(Math.toRadians(angle.toDouble())).toFloat() - segmentImage.height / 2
                val matrix = Matrix()
                matrix.postTranslate(filledXPos, filledYPos)
                matrix.postRotate(angle, filledXPos + segmentImage.width / 2, filledYPos + segmentImage.height / 2)

                canvas.drawBitmap(segmentImage, matrix, paint)

            }
        }
    }

}
