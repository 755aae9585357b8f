/*
 * Builds map pin bitmaps for truck stops. composePin draws an icon drawable into a new bitmap at
 * the drawable's intrinsic size. When a prices bitmap is given, it draws that bitmap on top at an
 * offset made of fractions of the pin's width and height, chosen by selection state, pin type and
 * badge. drawPriceLabel paints a price string over a filled rectangle directly onto a bitmap it is
 * handed, changing that bitmap in place. The two options builders format the stop's price to two
 * decimals and supply font, size and colour defaults for the small and big label.
 */
package com.brarilia.brarilia.fuelsearch.fragment.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity.PinType
import com.brarilia.brarilia.fuelsearch.model.MarkerSelectionState
import java.math.BigDecimal
import java.math.RoundingMode

internal object PinRenderer {

    fun composePin(
        context: Context,
        iconResId: Int,
        markerSelectionState: MarkerSelectionState,
        pinType: PinType,
        prices: Bitmap?,
        hasBadge: Boolean,
    ): Bitmap {
        val drawable = ContextCompat.getDrawable(context, iconResId)
        // A missing drawable, or one reporting no positive intrinsic size, gets a 1×1 bitmap,
        // because creating a bitmap with a zero or negative side throws.
        val pinBitmap = if (drawable != null && drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight)
        } else {
            createBitmap(1, 1)
        }
        // With a null drawable nothing is drawn here, so the 1×1 bitmap stays blank, though prices
        // may still be drawn onto it below.
        drawable?.apply {
            val pinCanvas = Canvas(pinBitmap)
            // The bounds cover the whole bitmap, so the drawable fills it exactly.
            setBounds(0, 0, pinCanvas.width, pinCanvas.height)
            draw(pinCanvas)
        }
        if (prices != null) {
            val pinCanvas = Canvas(pinBitmap)
            // Centres the prices vertically: a pin of height 100 and prices of height 40 give 30.
            // The value is negative when the prices bitmap is taller than the pin.
            val verticalOffset: Float = (pinBitmap.height - prices.height) / 2f
            // This lifts the prices by a share of the pin height: 12% for the selected (big) pin, 7% for the unselected (small) one.
            val pricesTopDp: Float = pinBitmap.height * when (markerSelectionState) {
                MarkerSelectionState.SELECTED -> 0.12f
                MarkerSelectionState.UNSELECTED -> 0.07f
            }
            // Share of the pin height the prices are moved down by
            val pricesShift: Float = when (markerSelectionState) {
                MarkerSelectionState.SELECTED -> when (pinType) {
                    PinType.NORMAL -> 0.08f
                    PinType.NEW -> if (hasBadge) 0.21f else 0.005f
                    PinType.FAVORITE -> 0.005f
                }

                MarkerSelectionState.UNSELECTED -> when (pinType) {
                    PinType.NORMAL -> 0.06f
                    PinType.NEW -> if (hasBadge) 0.14f else 0f
                    PinType.FAVORITE -> 0f
                }
            }
            // Share of the pin width added to a fixed 35% to form the span whose middle the prices
            // are centred on.
            val horizontalOffset: Float = when (markerSelectionState) {
                MarkerSelectionState.SELECTED -> when (pinType) {
                    PinType.NORMAL -> 0.02f
                    PinType.NEW -> if (hasBadge) 0.03f else 0.035f
                    PinType.FAVORITE -> 0.035f
                }

                MarkerSelectionState.UNSELECTED -> when (pinType) {
                    PinType.NORMAL -> 0.03f
                    PinType.NEW -> if (hasBadge) 0.04f else 0.03f
                    PinType.FAVORITE -> 0.03f
                }
            }
            // Example: width 100 with selected NORMAL (0.02) gives (2 + 35) / 2 = 18.5, minus half
            // the prices width.
            val desiredLeft: Float =
                (pinBitmap.width * horizontalOffset + pinBitmap.width * 0.35f) / 2f -
                        prices.width / 2f
            // The top is the centre minus the lift plus the shift: height 100, prices 40 and
            // selected NORMAL give 30 - 12 + 8 = 26.
            pinCanvas.drawBitmap(
                prices,
                desiredLeft,
                verticalOffset - pricesTopDp + (pinBitmap.height * pricesShift),
                null
            )
        }
        return pinBitmap
    }

    /**
     * Draws onto pinBitmap itself, so that bitmap must be mutable for a Canvas to wrap it; nothing
     * is returned.
     */
    fun drawPriceLabel(
        context: Context,
        pinBitmap: Bitmap,
        textOptions: TextOptions,
        markerSelectionState: MarkerSelectionState,
        pinType: PinType,
        isOwned: Boolean,
        hasBadge: Boolean
    ) {
        val pinCanvas = Canvas(pinBitmap)
        val textBounds = Rect()
        val pinTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = androidx.core.content.res.ResourcesCompat.getFont(context, textOptions.fontType)
            color = textOptions.textColor
            textSize = context.resources.getDimension(textOptions.textSize)
        }
        // Measures the tight pixel bounds of the text, which drive both the centring and the
        // background box.
        pinTextPaint.getTextBounds(textOptions.text, 0, textOptions.text.length, textBounds)
        val pinHeight: Float = (pinBitmap.height / 2f)
        val textHeight: Float = (textBounds.height() / 2f)
        // Pushes the baseline down by a share of the pin height chosen by state, type and badge.
        val offset = pinBitmap.height * when (markerSelectionState) {
            MarkerSelectionState.SELECTED -> when (pinType) {
                PinType.NORMAL -> 0.21f
                PinType.NEW -> if (hasBadge) 0.28f else 0.18f
                PinType.FAVORITE -> 0.18f
            }

            MarkerSelectionState.UNSELECTED -> when (pinType) {
                PinType.NORMAL -> 0.25f
                PinType.NEW -> if (hasBadge) 0.3f else 0.25f
                PinType.FAVORITE -> 0.25f
            }
        }
        // Centres the text horizontally: width 100 and text width 40 give left 30 when unselected.
        var left: Float = when (markerSelectionState) {
            MarkerSelectionState.SELECTED -> {
                // A selected favourite that is owned is centred within 85% of the width instead,
                // which moves it left.
                val paddingMultiplier = if (pinType == PinType.FAVORITE && isOwned) 0.85f else 1f
                (pinBitmap.width * paddingMultiplier - textBounds.width()) / 2f
            }

            MarkerSelectionState.UNSELECTED -> (pinBitmap.width - textBounds.width()) / 2f
        }
        // For stops that are not owned, left grows by a share of itself, e.g. 30 * 1.5 = 45 for an
        // unselected non-favourite, so the shift scales with how far right the text already
        // starts.
        if (!isOwned) {
            left += left * when (markerSelectionState) {
                MarkerSelectionState.SELECTED -> if (pinType == PinType.FAVORITE) 0.25f else 0.5f
                MarkerSelectionState.UNSELECTED -> if (pinType == PinType.FAVORITE) 0.35f else 0.5f
            }
        }
        // Baseline for drawText: height 100, text height 20 and unselected NORMAL give 50 - 10 +
        // 25 = 65.
        val top: Float = pinHeight - textHeight + offset
        // The label box extends slightly beyond the text on every side
        val boxLeft = left - (left * 0.08f)
        // The box's bottom and top scale with the baseline value, not with text size: baseline 65
        // gives bottom 70.2 and box top (65 - 20) * 0.9 = 40.5.
        val bottom = (top + (top * 0.08f))
        val boxTop = (top - textBounds.height()).let { it - 0.1f * it }
        val right = (textBounds.width() + left)
        val backgroundLabel = Paint().apply {
            style = Paint.Style.FILL
            // boxColor must be set; a null fails here with an exception.
            color = textOptions.boxColor!!
            isAntiAlias = true
        }
        // The right edge is also widened by 8% of its own value.
        pinCanvas.drawRect(
            boxLeft,
            boxTop, (right + (right * 0.08f)), bottom, backgroundLabel
        )
        // The text is drawn after the box so it sits on top of it.
        pinCanvas.drawText(textOptions.text, left, top, pinTextPaint)
    }

    /**
     * Passes the price's string form into BigDecimal and rounds half up to two places, e.g. 1.005
     * becomes "1.01". A null colour argument falls back to the default resource, and either value
     * is resolved with getColor as a colour resource id.
     */
    fun smallPriceOptions(
        context: Context,
        truckStop: TruckStopMinimalEntity,
        textColor: Int?,
        boxColor: Int?
    ) = TextOptions(
        BigDecimal(truckStop.personalPrice().toString()).setScale(2, RoundingMode.HALF_UP).toString(),
        R.font.open_sans_bold,
        context.getColor(textColor ?: R.color.colors_content_brand_contrast),
        R.dimen.marker_title_small,
        context.getColor(boxColor ?: R.color.colors_background_brand_primary)
    )

    /**
     * Uses the same price formatting as smallPriceOptions, with the big text dimension and a
     * different pair of default colours.
     */
    fun bigPriceOptions(
        context: Context,
        truckStop: TruckStopMinimalEntity,
        textColor: Int?,
        boxColor: Int?
    ) = TextOptions(
        BigDecimal(truckStop.personalPrice().toString()).setScale(2, RoundingMode.HALF_UP).toString(),
        R.font.open_sans_bold,
        context.getColor(textColor ?: R.color.colors_static_contrast_light),
        R.dimen.marker_title_big,
        context.getColor(boxColor ?: R.color.pin_selected_bg)
    )
}
