/*
 * Builds Google Maps marker icons for truck stops, choosing pin art by selection state, favorite
 * pin type, whether the stop has its own icon, and parking status. g turns the stop's small
 * branded pin image into a flow: TruckStopIconLoader loads it with a height limit taken from a pin
 * drawable, TruckStopPinFlow receives that flow together with this provider, and each emitted
 * bitmap is mapped to a BitmapDescriptor. o composes a new pin through createSelectedPin or
 * createUnselectedPin, which put an immutable unlabelled copy into the store from s() under a key
 * from statusIconKey before the price label is drawn. j reads that store by key and labels a
 * mutable copy, so it returns null until something has been put under the exact key it builds.
 */
package com.brarilia.brarilia.fuelsearch.fragment.map

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.ColorRes
import androidx.compose.animation.core.s2
import androidx.compose.material3.c8
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.EnvironmentManagerImpl
import com.brarilia.brarilia.domain.parking.entity.ParkingStatus
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity.PinType
import com.brarilia.brarilia.fuelsearch.model.MarkerSelectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Context is nullable. When it is null, j, o and both create methods return null, and g still
 * builds its flow but with a height limit of 0.
 */
class TruckStopMarkerIconProvider(
    private val context: Context?,
    private val environmentManager: EnvironmentManagerImpl,
) : s2(11) {

    /**
     * These helpers read only the stop's parking status, so they can be used without a provider
     * instance.
     */
    companion object {
        /**
         * The key is passed to c8.c as the prefix, a status fragment and chain. For example,
         * prefix "jumbo_" with status FULL gives c8.c("jumbo_", "full_", chain). A null
         * parkingStatus() or any other status falls to "no_data_". j and o build keys through this
         * helper, so any prefix change must be made in both.
         */
        fun TruckStopMinimalEntity.statusIconKey(prefix: String): String = c8.c(
            prefix,
            when (parkingStatus()?.status) {
                ParkingStatus.FULL -> "full_"
                ParkingStatus.A_LOT -> "lots_"
                ParkingStatus.SOME -> "some_"
                else -> "no_data_"
            },
            chain,
        )

        /**
         * This is the label box colour in j and both create methods: one colour resource per
         * status, with null or unknown status mapped to the no-data colour.
         */
        @ColorRes
        fun getPinColor(entity: TruckStopMinimalEntity) = when (entity.parkingStatus()?.status) {
            ParkingStatus.FULL -> R.color.parking_pin_full
            ParkingStatus.A_LOT -> R.color.parking_pin_lots
            ParkingStatus.SOME -> R.color.parking_pin_some
            else -> R.color.parking_pin_no_data
        }

        /**
         * This is the label text colour drawn on the box from getPinColor, so the two mappings
         * belong together. FULL and A_LOT give the dark contrast, while SOME, any other status and
         * a null status give the light one.
         */
        @ColorRes
        fun getContrastColor(entity: TruckStopMinimalEntity) = when (entity.parkingStatus()?.status) {
            ParkingStatus.FULL -> R.color.colors_static_contrast_dark
            ParkingStatus.A_LOT -> R.color.colors_static_contrast_dark
            ParkingStatus.SOME -> R.color.colors_static_contrast_light
            else -> R.color.colors_static_contrast_light
        }
    }

    /**
     * The selection state decides three things: which pin drawable sets the height limit, which
     * placeholder the loader gets, and the last argument to TruckStopPinFlow (1 for SELECTED, 0
     * otherwise). Every other state, not just UNSELECTED, takes the second branch.
     */
    override fun g(
        truckStop: TruckStopMinimalEntity,
        selectionState: MarkerSelectionState
    ): Flow<*> {
        // Both branches yield a TruckStopPinFlow. Its element type is only fixed by the unchecked
        // cast at the return.
        val pinFlow = when (selectionState) {
            MarkerSelectionState.SELECTED -> {
                // s() is called afresh on each g call, and its result is handed to the loader as
                // its last argument.
                val cache = s()
                // Pin drawable height reduced by a share that depends on the highlight state
                val maxHeight = context?.let {
                    val height = ContextCompat.getDrawable(
                        it,
                        when (truckStop.pinType) {
                            PinType.FAVORITE -> when (truckStop.parkingStatus()?.status) {
                                ParkingStatus.FULL -> ParkingPinIcons.pinSelectedBrandedFavoriteFull
                                ParkingStatus.SOME -> ParkingPinIcons.pinSelectedBrandedFavoriteSome
                                ParkingStatus.A_LOT -> ParkingPinIcons.pinSelectedBrandedFavoriteLots
                                else -> ParkingPinIcons.pinSelectedBrandedFavoriteNoData
                            }

                            else -> when (truckStop.parkingStatus()?.status) {
                                ParkingStatus.FULL -> ParkingPinIcons.pinSelectedBrandedFull
                                ParkingStatus.SOME -> ParkingPinIcons.pinSelectedBrandedSome
                                ParkingStatus.A_LOT -> ParkingPinIcons.pinSelectedBrandedLots
                                else -> ParkingPinIcons.pinSelectedBrandedNoData
                            }
                        },
                    )?.intrinsicHeight ?: 0
                    // The subtracted share is truncated by toInt before subtracting. With an
                    // intrinsic height of 100, a highlighted stop gets 100 - 50 = 50 and any other
                    // stop gets 100 - 40 = 60. A missing drawable gives height 0, so the limit is
                    // 0.
                    height - (height * (if (truckStop.highlighted) 0.5f else 0.4f)).toInt()
                } ?: 0
                // The loader gets the stop's smallBrandedPinUrl, BigPlaceHolder, the height limit
                // and the value from s(). TruckStopPinFlow gets that flow, the stop, this provider
                // and 1.
                TruckStopPinFlow(
                    TruckStopIconLoader(
                        truckStop.smallBrandedPinUrl,
                        context,
                        BigPlaceHolder.INSTANCE,
                        environmentManager,
                        maxHeight,
                        cache,
                    ).asFlow(),
                    truckStop,
                    this,
                    1,
                )
            }

            else -> {
                val cache = s()
                // Pin drawable height reduced by a share that depends on the highlight state
                val maxHeight = context?.let {
                    // Unselected height is measured from the normal branded drawable for the
                    // status, with no favorite variant here.
                    val height = ContextCompat.getDrawable(
                        it,
                        when (truckStop.parkingStatus()?.status) {
                            ParkingStatus.FULL -> ParkingPinIcons.pinNormalBrandedFull
                            ParkingStatus.SOME -> ParkingPinIcons.pinNormalBrandedSome
                            ParkingStatus.A_LOT -> ParkingPinIcons.pinNormalBrandedLots
                            else -> ParkingPinIcons.pinNormalBrandedNoData
                        },
                    )?.intrinsicHeight ?: 0
                    // Example with height 100: highlighted gives 100 - 40 = 60, otherwise 100 - 42
                    // = 58. With 99: highlighted gives 99 - 39 = 60 (39.6 truncated), otherwise 99
                    // - 41 = 58 (41.58 truncated).
                    height - (height * (if (truckStop.highlighted) 0.4f else 0.42f)).toInt()
                } ?: 0
                // Same as the selected branch except for SmallPlaceHolder and a last argument of
                // 0.
                TruckStopPinFlow(
                    TruckStopIconLoader(
                        truckStop.smallBrandedPinUrl,
                        context,
                        SmallPlaceHolder.INSTANCE,
                        environmentManager,
                        maxHeight,
                        cache,
                    ).asFlow(),
                    truckStop,
                    this,
                    0,
                )
            }
        }
        // The composed pin (null when its image failed) becomes the marker's icon.
        @Suppress("UNCHECKED_CAST")
        return (pinFlow as Flow<Bitmap?>).map { pin -> pin?.let(BitmapDescriptorFactory::fromBitmap) }
    }

    /**
     * Looks up a stored bitmap by key and draws the price label on a copy of it. It returns null
     * when nothing is stored under the key or context is null; it never composes a new pin.
     */
    override fun j(
        truckStop: TruckStopMinimalEntity,
        selectionState: MarkerSelectionState
    ): BitmapDescriptor? {
        // j never writes to this store; it only reads what the create methods put there.
        val cache = s()
        // There are four prefix families, and each has a favorite variant. Selected stops without
        // an icon use "default_selected_", selected stops with one use "selected_", unselected
        // stops without one use "default_jumbo_", and unselected stops with one use "jumbo_".
        // Example: unselected, FAVORITE, has icon, status SOME gives c8.c("jumbo_favorite_",
        // "some_", chain).
        val key = when (selectionState) {
            MarkerSelectionState.SELECTED -> when {
                // Stops without an icon use the keys o builds for that case, by parking status.
                !truckStop.hasIcon() -> when (truckStop.pinType) {
                    PinType.FAVORITE -> truckStop.statusIconKey("default_selected_favorite_")
                    else -> truckStop.statusIconKey("default_selected_")
                }

                else -> when (truckStop.pinType) {
                    PinType.FAVORITE -> truckStop.statusIconKey("selected_favorite_")
                    else -> truckStop.statusIconKey("selected_")
                }
            }

            else -> when {
                // These unselected no-icon prefixes are the same strings o uses for stops without
                // an icon.
                !truckStop.hasIcon() -> when (truckStop.pinType) {
                    PinType.FAVORITE -> truckStop.statusIconKey("default_jumbo_favorite_")
                    else -> truckStop.statusIconKey("default_jumbo_")
                }

                else -> when (truckStop.pinType) {
                    PinType.FAVORITE -> truckStop.statusIconKey("jumbo_favorite_")
                    else -> truckStop.statusIconKey("jumbo_")
                }
            }
        }
        // Each stop's label goes on its own copy; the cached pin stays unlabelled.
        val bitmap: Bitmap? = cache[key]?.copy(Bitmap.Config.ARGB_8888, true)

        // A missing entry yields null, and so does a null context, even after the copy was made.
        return bitmap
            ?.let {
                context?.let { context ->
                    PinRenderer.drawPriceLabel(
                        context = context,
                        pinBitmap = it,
                        textOptions = when (selectionState) {
                            MarkerSelectionState.SELECTED -> {
                                // Selected pins get the big price options and every other state
                                // gets the small ones. Both use the status pin colour for the box
                                // and the contrast colour for the text.
                                PinRenderer.bigPriceOptions(
                                    context = context,
                                    truckStop = truckStop,
                                    textColor = getContrastColor(truckStop),
                                    boxColor = getPinColor(truckStop),
                                )
                            }

                            else -> {
                                PinRenderer.smallPriceOptions(
                                    context = context,
                                    truckStop = truckStop,
                                    textColor = getContrastColor(truckStop),
                                    boxColor = getPinColor(truckStop),
                                )
                            }
                        },
                        markerSelectionState = selectionState,
                        pinType = truckStop.pinType,
                        isOwned = !truckStop.hasIcon(),
                        hasBadge = false
                    )
                    // The descriptor is built from the copy that was passed to drawPriceLabel.
                    // drawPriceLabel's return value is not used.
                    BitmapDescriptorFactory.fromBitmap(it)
                }
            }
    }

    /**
     * Composes a fresh pin, stores it under a key by its parking status and returns its
     * descriptor. Returns null when context is null.
     */
    override fun o(
        truckStop: TruckStopMinimalEntity,
        selectionState: MarkerSelectionState
    ): BitmapDescriptor? {
        // For stops without an icon, the keys match j's default keys. Stops with an icon get
        // "branded" prefixes. Example: selected, FAVORITE, has icon, status FULL gives
        // c8.c("default_selected_branded_favorite_", "full_", chain).
        return when (selectionState) {
            MarkerSelectionState.SELECTED -> when (truckStop.pinType) {
                PinType.FAVORITE -> truckStop.statusIconKey(if (!truckStop.hasIcon()) "default_selected_favorite_" else "default_selected_branded_favorite_")
                else -> truckStop.statusIconKey(if (!truckStop.hasIcon()) "default_selected_" else "default_selected_branded_")
            }

            else -> when (truckStop.pinType) {
                PinType.FAVORITE -> truckStop.statusIconKey(if (!truckStop.hasIcon()) "default_jumbo_favorite_" else "default_jumbo_branded_favorite_")
                else -> truckStop.statusIconKey(if (!truckStop.hasIcon()) "default_jumbo_" else "default_jumbo_branded_")
            }
        }.let {
            // The bitmap is null on both paths, so inside the create methods simplePin reduces to
            // !hasIcon(). The result is null when context is null, and then the final let skips
            // the descriptor.
            when (selectionState) {
                MarkerSelectionState.SELECTED -> createSelectedPin(
                    truckStop = truckStop,
                    key = it,
                    bitmap = null
                )

                else -> createUnselectedPin(
                    truckStop = truckStop,
                    key = it,
                    bitmap = null
                )
            }
        }
            ?.let { BitmapDescriptorFactory.fromBitmap(it) }
    }

    /**
     * The stop is drawn as an unselected pin whatever its own state. The art is picked by pin
     * type, simplePin and parking status. The pin is composed with bitmap as prices, an immutable
     * copy goes into the store from s() under key, and then the small price label is drawn on the
     * composed bitmap. Returns null when context is null.
     */
    fun createUnselectedPin(
        truckStop: TruckStopMinimalEntity,
        key: String,
        bitmap: Bitmap?,
    ): Bitmap? {
        return context?.let { context ->
            val simplePin = !truckStop.hasIcon() && bitmap == null
            // The state argument is fixed to UNSELECTED here, so the drawable set and the label
            // options stay consistent with it.
            PinRenderer.composePin(
                context = context,
                iconResId = when (truckStop.pinType) {
                    PinType.FAVORITE -> when {
                        simplePin -> when (truckStop.parkingStatus()?.status) {
                            ParkingStatus.FULL -> ParkingPinIcons.pinNormalFavoriteFull
                            ParkingStatus.SOME -> ParkingPinIcons.pinNormalFavoriteSome
                            ParkingStatus.A_LOT -> ParkingPinIcons.pinNormalFavoriteLots
                            else -> ParkingPinIcons.pinNormalFavoriteNoData
                        }

                        else -> when (truckStop.parkingStatus()?.status) {
                            ParkingStatus.FULL -> ParkingPinIcons.pinNormalBrandedFavoriteFull
                            ParkingStatus.SOME -> ParkingPinIcons.pinNormalBrandedFavoriteSome
                            ParkingStatus.A_LOT -> ParkingPinIcons.pinNormalBrandedFavoriteLots
                            else -> ParkingPinIcons.pinNormalBrandedFavoriteNoData
                        }
                    }

                    else -> when {
                        simplePin -> when (truckStop.parkingStatus()?.status) {
                            ParkingStatus.FULL -> ParkingPinIcons.pinNormalFull
                            ParkingStatus.SOME -> ParkingPinIcons.pinNormalSome
                            ParkingStatus.A_LOT -> ParkingPinIcons.pinNormalLots
                            else -> ParkingPinIcons.pinNormalNoData
                        }

                        else -> when (truckStop.parkingStatus()?.status) {
                            ParkingStatus.FULL -> ParkingPinIcons.pinNormalBrandedFull
                            ParkingStatus.SOME -> ParkingPinIcons.pinNormalBrandedSome
                            ParkingStatus.A_LOT -> ParkingPinIcons.pinNormalBrandedLots
                            else -> ParkingPinIcons.pinNormalBrandedNoData
                        }
                    }
                },
                markerSelectionState = MarkerSelectionState.UNSELECTED,
                pinType = truckStop.pinType,
                prices = bitmap,
                hasBadge = false
            ).also { newBitmap ->
                s().put(key, newBitmap.copy(Bitmap.Config.ARGB_8888, false))
                // This runs after an unlabelled copy is stored, on the composed bitmap. also
                // returns the composed bitmap, not this call's result.
                PinRenderer.drawPriceLabel(
                    context = context,
                    pinBitmap = newBitmap,
                    textOptions = PinRenderer.smallPriceOptions(
                        context = context,
                        truckStop = truckStop,
                        textColor = getContrastColor(truckStop),
                        boxColor = getPinColor(truckStop),
                    ),
                    markerSelectionState = MarkerSelectionState.UNSELECTED,
                    pinType = truckStop.pinType,
                    isOwned = simplePin,
                    hasBadge = false
                )
            }
        }
    }

    /**
     * This mirrors createUnselectedPin, but uses the selected drawables, the SELECTED state and
     * the big price options. The stored copy is likewise immutable, so readers such as j must copy
     * it before drawing on it.
     */
    fun createSelectedPin(
        truckStop: TruckStopMinimalEntity,
        key: String,
        bitmap: Bitmap?,
    ): Bitmap? {
        return context?.let { context ->
            val simplePin = !truckStop.hasIcon() && bitmap == null
            // Plain selected drawables are used when simplePin is true, and branded ones
            // otherwise. The favorite variants apply to FAVORITE, and the status picks among FULL,
            // SOME, A_LOT and no data.
            PinRenderer.composePin(
                context = context,
                iconResId = when (truckStop.pinType) {
                    PinType.FAVORITE -> when {
                        simplePin -> when (truckStop.parkingStatus()?.status) {
                            ParkingStatus.FULL -> ParkingPinIcons.pinSelectedFavoriteFull
                            ParkingStatus.SOME -> ParkingPinIcons.pinSelectedFavoriteSome
                            ParkingStatus.A_LOT -> ParkingPinIcons.pinSelectedFavoriteLots
                            else -> ParkingPinIcons.pinSelectedFavoriteNoData
                        }

                        else -> when (truckStop.parkingStatus()?.status) {
                            ParkingStatus.FULL -> ParkingPinIcons.pinSelectedBrandedFavoriteFull
                            ParkingStatus.SOME -> ParkingPinIcons.pinSelectedBrandedFavoriteSome
                            ParkingStatus.A_LOT -> ParkingPinIcons.pinSelectedBrandedFavoriteLots
                            else -> ParkingPinIcons.pinSelectedBrandedFavoriteNoData
                        }
                    }

                    else -> when {
                        simplePin -> when (truckStop.parkingStatus()?.status) {
                            ParkingStatus.FULL -> ParkingPinIcons.pinSelectedFull
                            ParkingStatus.SOME -> ParkingPinIcons.pinSelectedSome
                            ParkingStatus.A_LOT -> ParkingPinIcons.pinSelectedLots
                            else -> ParkingPinIcons.pinSelectedNoData
                        }

                        else -> when (truckStop.parkingStatus()?.status) {
                            ParkingStatus.FULL -> ParkingPinIcons.pinSelectedBrandedFull
                            ParkingStatus.SOME -> ParkingPinIcons.pinSelectedBrandedSome
                            ParkingStatus.A_LOT -> ParkingPinIcons.pinSelectedBrandedLots
                            else -> ParkingPinIcons.pinSelectedBrandedNoData
                        }
                    }
                },
                markerSelectionState = MarkerSelectionState.SELECTED,
                pinType = truckStop.pinType,
                prices = bitmap,
                hasBadge = false
            ).also { newBitmap ->
                s().put(key, newBitmap.copy(Bitmap.Config.ARGB_8888, false))
                // This runs after an unlabelled copy is stored, on the composed bitmap.
                PinRenderer.drawPriceLabel(
                    context = context,
                    pinBitmap = newBitmap,
                    textOptions = PinRenderer.bigPriceOptions(
                        context = context,
                        truckStop = truckStop,
                        textColor = getContrastColor(truckStop),
                        boxColor = getPinColor(truckStop),
                    ),
                    markerSelectionState = MarkerSelectionState.SELECTED,
                    pinType = truckStop.pinType,
                    isOwned = simplePin,
                    hasBadge = false
                )
            }
        }
    }
}
