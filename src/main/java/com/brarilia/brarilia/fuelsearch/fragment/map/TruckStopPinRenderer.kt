/*
 * Turns a truck stop's price into a map marker icon. A pin bubble drawable, chosen by selection
 * state, is painted onto a bitmap of the drawable's size, the price is drawn over it, and the
 * bitmap is wrapped as a BitmapDescriptor. o calls createPriceBitmap and turns any exception into
 * null, g emits o's result once through a flow, and j always returns null.
 */
package com.brarilia.brarilia.fuelsearch.fragment.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.compose.animation.core.s2
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.fuelsearch.model.MarkerSelectionState
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import java.math.RoundingMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TruckStopPinRenderer(private val context: Context): s2(11) {

    fun createPriceBitmap(
        truckStopEntity: TruckStopMinimalEntity,
        state: MarkerSelectionState,
    ): BitmapDescriptor? {
        val localContext: Context = context ?: return null

        // Rounds the price half-up to two decimals, so 3.456 becomes "3.46" and 3 becomes "3.00".
        val text: String = truckStopEntity.brariliaPrice().toBigDecimal().setScale(2, RoundingMode.HALF_UP)
            .toString()

        // Selected pins get the light contrast colour and unselected pins the dark one. This when
        // and the drawable when below must both cover any new MarkerSelectionState value.
        val textColor: Int = when (state) {
            MarkerSelectionState.UNSELECTED -> R.color.colors_static_contrast_dark
            MarkerSelectionState.SELECTED -> R.color.colors_static_contrast_light
        }

        val drawableId: Int = when(state) {
            MarkerSelectionState.UNSELECTED -> R.drawable.ic_pin_bubble
            MarkerSelectionState.SELECTED -> R.drawable.ic_pin_bubble_selected
        }
        val pinDrawable: Drawable? = ContextCompat.getDrawable(localContext, drawableId)
        // A missing drawable, or one without a positive size, leads to a 0x0 request, which
        // createBitmap rejects with an IllegalArgumentException that o turns into null.
        val bitmap: Bitmap = when {
            pinDrawable?.intrinsicWidth != null && pinDrawable.intrinsicHeight != null &&
                pinDrawable.intrinsicWidth > 0 && pinDrawable.intrinsicHeight > 0 -> {
                val pinWith: Int = pinDrawable.intrinsicWidth
                val pinHeight: Int = pinDrawable.intrinsicHeight

                Bitmap.createBitmap(pinWith, pinHeight, Bitmap.Config.ARGB_8888)
            }
            else -> {
                Bitmap.createBitmap(0,0, Bitmap.Config.ARGB_8888)
            }
        }

        pinDrawable?.let {
            val canvas: Canvas = Canvas(bitmap)
            pinDrawable.setBounds(0, 0, canvas.width, canvas.height)
            pinDrawable.draw(canvas)
        }

        // The pin is drawn first, so the text on this second canvas over the same bitmap lands on
        // top of it.
        val canvas: Canvas = Canvas(bitmap)

        val textRect = Rect()

        val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = ResourcesCompat.getFont(localContext, R.font.open_sans_bold)
            color = ContextCompat.getColor(localContext, textColor)
            textSize = localContext.resources.getDimension(R.dimen.text_size_s)
        }

        // Measure the text with the configured paint
        textPaint.getTextBounds(text, 0, text.length, textRect)

        // Set the position for the text
        val w: Int = bitmap.width

        // Centres the text in the left 93% of the width: with w = 100 and a text 40 px wide, x =
        // (93 - 40) / 2 = 26.5.
        val x: Float = ((w * 0.93f) - textRect.width()) / 2f
        // y is the text baseline, set one text height above 85% of the bitmap height: with height
        // 60 and text height 14, y = 51 - 14 = 37.
        val y: Float = (bitmap.height * 0.85f) - textRect.height()
        // Draw the text on the canvas
        canvas.drawText(
            text,
            x,
            y,
            textPaint
        )

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * The flow is cold, so each collection renders the icon again and emits it once.
     */
    override fun g(
        truckStop: TruckStopMinimalEntity,
        state: MarkerSelectionState,
    ): Flow<BitmapDescriptor?> = flow {
        emit(o(truckStop, state))
    }

    override fun j(
        truckStop: TruckStopMinimalEntity,
        state: MarkerSelectionState,
    ): BitmapDescriptor? = null

    /**
     * Any Exception from rendering becomes null, so callers get no icon instead of a crash.
     */
    override fun o(
        truckStop: TruckStopMinimalEntity,
        state: MarkerSelectionState,
    ): BitmapDescriptor? = try {
        createPriceBitmap(truckStop, state)
    } catch (e: Exception) {
        null
    }
}
