package com.brarilia.brarilia.fuelsearch.fragment.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import androidx.compose.animation.core.s2
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.fuelsearch.model.MarkerSelectionState
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * Factory for creating the pin bubble bitmaps of truck stop markers.
 */
class PinBitmapFactory(private val context: Context?) : s2(11) {

    /**
     * Creates a bubble-shaped pin bitmap with the truck stop's ordinal drawn on it,
     * styled by the given selection state. Returns null when no context is available.
     */
    fun createPinBitmap(
        truckStop: TruckStopMinimalEntity,
        selectionState: MarkerSelectionState
    ): BitmapDescriptor? {
        // With no context, g emits an InternalError and o returns null.
        val context = this.context ?: return null
        
        // Label is the truck stop's ordinal, or empty when it has none
        val text = truckStop.ordinal?.toString() ?: ""
        
        // Select background drawable and text color by selection state
        val drawableRes: Int
        val textColorRes: Int
        when (selectionState) {
            MarkerSelectionState.UNSELECTED -> {
                drawableRes = R.drawable.ic_pin_bubble
                textColorRes = R.color.colors_static_contrast_dark
            }
            MarkerSelectionState.SELECTED -> {
                drawableRes = R.drawable.ic_pin_bubble_selected
                textColorRes = R.color.colors_static_contrast_light
            }
        }
        
        // Get background drawable
        val background = ContextCompat.getDrawable(context, drawableRes)
        
        // Create bitmap from background drawable
        val width = background?.intrinsicWidth ?: 0
        val height = background?.intrinsicHeight ?: 0
        
        // Both dimensions come from the background drawable's intrinsic size, and 0 stands in when
        // there is no drawable.
        val bitmap = if (width > 0 && height > 0) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888)
        }
        
        val canvas = Canvas(bitmap)
        if (background != null) {
            // A drawable paints only inside its bounds, so these must be set before draw; this
            // stretches the bubble to fill the whole bitmap.
            background.setBounds(0, 0, canvas.width, canvas.height)
            background.draw(canvas)
        }
                
        // Draw the label over the bubble
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = ResourcesCompat.getFont(context, R.font.open_sans_bold)
            color = ContextCompat.getColor(context, textColorRes)
            textSize = context.resources.getDimension(R.dimen.text_size_s)
        }
        val textBounds = Rect()
        // These tight bounds of the label's glyphs position the text below. An empty label gives a
        // zero-size rect.
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        
        // Text position relative to the bubble's 93% width and 85% height
        val textX = (bitmap.width * 0.93f - textBounds.width()) / 2f
        // drawText treats y as the baseline; for example, an 80 px bitmap with 14 px text gives 68
        // - 14 = 54.
        val textY = bitmap.height * 0.85f - textBounds.height()

        canvas.drawText(text, textX, textY, textPaint)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    // Emits the pin bitmap once, or an internal error when it can't be created
    override fun g(
        truckStop: TruckStopMinimalEntity,
        state: MarkerSelectionState
    ): Flow<Result<BitmapDescriptor>> = channelFlow {
        // Any exception while drawing becomes an InternalError instead of failing the flow.
        try {
            val descriptor = createPinBitmap(truckStop, state)
            if (descriptor != null) {
                trySend(Result.Success(descriptor))
            } else {
                trySend(Result.Failure(Error.InternalError()))
            }
        } catch (e: Exception) {
            trySend(Result.Failure(Error.InternalError()))
        }
        // This keeps the flow open after its one value, so it never completes on its own and
        // collectors must cancel it.
        awaitClose { }
    }

    /**
     * This always returns null.
     */
    override fun j(
        truckStop: TruckStopMinimalEntity,
        state: MarkerSelectionState
    ): BitmapDescriptor? = null

    override fun o(
        truckStop: TruckStopMinimalEntity,
        state: MarkerSelectionState
    ): BitmapDescriptor? {
        // Failures are swallowed here and reported only as null.
        return try {
            createPinBitmap(truckStop, state)
        } catch (e: Exception) {
            null
        }
    }

}
