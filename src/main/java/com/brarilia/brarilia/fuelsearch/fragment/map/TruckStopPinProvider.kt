/*
 * Builds map marker icons for truck stops in the unselected and selected states. g loads the brand
 * image as a flow, sized from the height of a branded pin drawable, and has PinBitmapCollector
 * call createJumboBitmap or createSelectedBitmap on each result. Those methods compose the pin,
 * put an unlabelled copy under a prefix-plus-chain key, and then draw the price. j rebuilds an
 * icon from such a stored copy by drawing the price again, and o builds one at once from drawables
 * alone, without a server image. Nothing is built when context is null.
 */
package com.brarilia.brarilia.fuelsearch.fragment.map

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.animation.core.s2
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.brarilia.brarilia.base.EnvironmentManagerImpl
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity.PinType.FAVORITE
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity.PinType.NORMAL
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity.PinType.NEW
import com.brarilia.brarilia.fuelsearch.model.MarkerSelectionState
import com.brarilia.brarilia.fuelsearch.model.MarkerSelectionState.SELECTED
import com.brarilia.brarilia.fuelsearch.model.MarkerSelectionState.UNSELECTED
import com.brarilia.brarilia.fuelsearch.fragment.map.PinRenderer.bigPriceOptions
import com.brarilia.brarilia.fuelsearch.fragment.map.PinRenderer.composePin
import com.brarilia.brarilia.fuelsearch.fragment.map.PinRenderer.drawPriceLabel
import com.brarilia.brarilia.fuelsearch.fragment.map.PinRenderer.smallPriceOptions
import com.brarilia.brarilia.fuelsearch.fragment.map.TruckStopPinIcons.*
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 只构建 pin。
 */
class TruckStopPinProvider(
    private val context: Context?,
    environmentManager: EnvironmentManagerImpl
): s2(11) {

    private val environment: EnvironmentManager = environmentManager

    /**
     * Keys come out as, for example, "jumbo_new_" plus the chain. PinBitmapCollector uses the same
     * prefixes when writing and j uses them when reading, so the two must stay in step.
     */
    internal companion object {
        /**
         * Cache key: the prefix followed by the truck stop's chain.
         */
        internal fun pinName(truckStop: TruckStopMinimalEntity, prefix: String) =
            prefix + truckStop.chain
    }

    /**
     * Returns a flow of descriptors. The loader's flow is passed to TruckStopSelectionFlow with
     * the collector mode that matches the state, and the result is cast and mapped to
     * BitmapDescriptor.
     */
    override fun g(
        truckStop: TruckStopMinimalEntity,
        state: MarkerSelectionState
    ) = when (state) {
        UNSELECTED -> {
            // Pin height less the given share of it
            var crop = 0
            if (context != null) {
                // Example: a branded pin 100 px tall gives a size of 100 − 42 = 58 for an ordinary
                // stop and 100 − 40 = 60 for a highlighted one. Without a drawable or a context
                // the size stays 0.
                val ratio = if (!truckStop.highlighted) 0.42f else 0.4f
                crop = ContextCompat.getDrawable(context, pinNormalBranded)?.intrinsicHeight ?: 0
                crop -= (crop * ratio).toInt()
            }
            TruckStopIconLoader(
                url = truckStop.smallBrandedPinUrl,
                context = context,
                placeholder = SmallPlaceHolder.INSTANCE,
                environmentManager = environment,
                size = crop,
                cache = s()
            ).asFlow()
                .run { TruckStopSelectionFlow(this, truckStop, this@TruckStopPinProvider, PinBitmapCollector.MARKER) }
        }

        SELECTED -> {
            // Pin height less the given share of it
            var crop = 0
            if (context != null) {
                // Here highlighting raises the share, the reverse of the unselected case: a 100 px
                // drawable yields 50 when highlighted and 60 otherwise. The height is measured on
                // the selected drawable for the pin type.
                val ratio = if (truckStop.highlighted) 0.5f else 0.4f
                val res = when (truckStop.pinType) {
                    NORMAL -> pinSelectedBranded
                    NEW -> pinSelectedBrandedNew
                    FAVORITE -> pinSelectedBrandedFavorite
                }
                crop = ContextCompat.getDrawable(context, res)?.intrinsicHeight ?: 0
                crop -= (crop * ratio).toInt()
            }
            TruckStopIconLoader(
                url = truckStop.smallBrandedPinUrl,
                context = context,
                placeholder = BigPlaceHolder.INSTANCE,
                environmentManager = environment,
                size = crop,
                cache = s()
            ).asFlow()
                .run { TruckStopSelectionFlow(this, truckStop, this@TruckStopPinProvider, PinBitmapCollector.SELECTED_MARKER) }
        }
    }.run {
        // The composed pin (null when its image failed) becomes the marker's icon.
        @Suppress("UNCHECKED_CAST")
        (this as Flow<Bitmap?>).map { pin -> pin?.let(BitmapDescriptorFactory::fromBitmap) }
    }

    /**
     * Looks up the stored pin by the key its builder used: pinName keys when the stop has an icon
     * and fixed default_ keys otherwise. A missing entry or a null context returns null.
     */
    override fun j(
        truckStop: TruckStopMinimalEntity,
        state: MarkerSelectionState
    ): BitmapDescriptor? {
        val hasIcon = truckStop.hasIcon()
        val name = when (state) {
            UNSELECTED -> if (hasIcon)
                when (truckStop.pinType) {
                    NORMAL -> pinName(truckStop, "jumbo_")
                    NEW -> pinName(truckStop, "jumbo_new_")
                    FAVORITE -> pinName(truckStop, "jumbo_favorite_")
                }
             else
                when (truckStop.pinType) {
                    NORMAL -> "default_jumbo"
                    NEW -> "default_jumbo_new"
                    FAVORITE -> "default_jumbo_favorite"
                }
            SELECTED -> if (hasIcon)
                when (truckStop.pinType) {
                    NORMAL -> pinName(truckStop, "selected_")
                    NEW -> pinName(truckStop, "selected_new_")
                    FAVORITE -> pinName(truckStop, "selected_favorite_")
                }
            else
                when (truckStop.pinType) {
                    NORMAL -> "default_selected"
                    NEW -> "default_selected_new"
                    FAVORITE -> "default_selected_favorite"
                }
        }

        // Drawing needs a mutable bitmap, hence the second argument true. createJumboBitmap and
        // createSelectedBitmap store their entries as immutable copies.
        val loaded = s()[name]?.copy(Bitmap.Config.ARGB_8888, true)
        if (loaded != null && context != null) {
            // The price label is drawn on every call because the key holds only a prefix and the
            // chain. Stops of one chain therefore share a cache entry, while each has its own
            // price on its own copy.
            drawPriceLabel(context, loaded,
                if (state == SELECTED)
                    bigPriceOptions(context, truckStop, null, null)
                else
                    smallPriceOptions(context, truckStop, null, null),
                state,
                truckStop.pinType,
                !truckStop.hasIcon(),
                hasBadge = true)
            return BitmapDescriptorFactory.fromBitmap(loaded)
        } else {
            return null
        }
    }

    /**
     * Builds the icon synchronously from drawables alone, passing a null server bitmap. When the
     * stop has an icon, the branded drawable is used and the key gains _branded, so it does not
     * overwrite the default_ entries that j reads for icon-less stops.
     */
    override fun o(
        truckStop: TruckStopMinimalEntity,
        state: MarkerSelectionState
    ): BitmapDescriptor? {
        val bitmap : Bitmap? = when (state) {
            UNSELECTED -> {
                val name = when (truckStop.pinType) {
                    NORMAL -> if (!truckStop.hasIcon()) "default_jumbo" else "default_jumbo_branded"
                    NEW -> if (!truckStop.hasIcon()) "default_jumbo_new" else "default_jumbo_branded_new"
                    FAVORITE -> if (!truckStop.hasIcon()) "default_jumbo_favorite" else "default_jumbo_branded_favorite"
                }
                createJumboBitmap(truckStop, name, null)
            }
            SELECTED -> {
                val name = when (truckStop.pinType) {
                    NORMAL -> if (!truckStop.hasIcon()) "default_selected" else "default_selected_branded"
                    NEW -> if (!truckStop.hasIcon()) "default_selected_new" else "default_selected_branded_new"
                    FAVORITE -> if (!truckStop.hasIcon()) "default_selected_favorite" else "default_selected_branded_favorite"
                }
                createSelectedBitmap(truckStop, name, null)
            }
        }

        return bitmap?.let { BitmapDescriptorFactory.fromBitmap(it) }
    }

    /**
     * useDefault holds only when there is no server image and the stop has no icon. For example, a
     * NEW stop with an icon but no server image still gets pinNormalBrandedNew. Returns null when
     * context is null.
     */
    internal fun createJumboBitmap(truckStop: TruckStopMinimalEntity, name: String, server: Bitmap?) =
        context?.let { context ->
            val useDefault = server == null && !truckStop.hasIcon()
            val res = when (truckStop.pinType) {
                NORMAL -> if (useDefault) pinNormal else pinNormalBranded
                NEW -> if (useDefault) pinNormalNew else pinNormalBrandedNew
                FAVORITE -> if (useDefault) pinNormalFavorite  else pinNormalBrandedFavorite
            }

            // The copy is put before drawPriceLabel runs, so the stored bitmap carries no price
            // and j can add each stop's own price on reuse. The bitmap returned is the labelled
            // one.
            composePin(context, res, UNSELECTED, truckStop.pinType, server, true).also { result ->
                s().put(name, result.copy(Bitmap.Config.ARGB_8888, false))
                drawPriceLabel(context, result, smallPriceOptions(context, truckStop, null, null), UNSELECTED, truckStop.pinType, useDefault, hasBadge = true)
            }
        }

    /**
     * Works like createJumboBitmap but uses the selected drawables and the larger price options.
     */
    internal fun createSelectedBitmap(truckStop: TruckStopMinimalEntity, name: String, server: Bitmap?) =
        context?.let { context ->
            val useDefault = server == null && !truckStop.hasIcon()
            val res = when (truckStop.pinType) {
                NORMAL -> if (useDefault) pinSelected else pinSelectedBranded
                NEW -> if (useDefault) pinSelectedNew else pinSelectedBrandedNew
                FAVORITE -> if (useDefault) pinSelectedFavorite else pinSelectedBrandedFavorite
            }

            composePin(context, res, SELECTED, truckStop.pinType, server, true).also { result ->
                s().put(name, result.copy(Bitmap.Config.ARGB_8888, false))
                drawPriceLabel(context, result, bigPriceOptions(context, truckStop, null, null), SELECTED, truckStop.pinType, useDefault, hasBadge = true)
            }
        }
}
