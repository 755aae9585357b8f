/*
 * Turns a flow of bitmap results into a flow of nullable pin bitmaps. For each successful result,
 * it builds a pin through the icon provider: an unselected pin when kind is 0, a selected pin for
 * any other kind. The pin's asset key comes from statusIconKey, given a prefix chosen by pin type.
 * Each pin is then forwarded to the wrapped collector.
 */
package com.brarilia.brarilia.fuelsearch.fragment.map

import android.graphics.Bitmap
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import kotlinx.coroutines.flow.FlowCollector
import com.brarilia.brarilia.fuelsearch.fragment.map.TruckStopMarkerIconProvider.Companion.statusIconKey

class PinFlowCollector(
    private val upstream: FlowCollector<Bitmap?>,
    private val truckStop: TruckStopMinimalEntity,
    private val pinCreator: TruckStopMarkerIconProvider,
    private val kind: Int
) : FlowCollector<Result<Bitmap>> {

    override suspend fun emit(value: Result<Bitmap>) {
        // Any non-Success result becomes null, so the wrapped collector still receives exactly one
        // emission per incoming value.
        val bitmap = when (value) {
            is Result.Success -> when (kind) {
                0 -> {
                    val assetName = truckStop.statusIconKey(
                        when (truckStop.pinType) {
                            // Only FAVORITE pins get the favorite prefix; every other pin type
                            // shares the plain one.
                            TruckStopMinimalEntity.PinType.FAVORITE -> "jumbo_favorite_"
                            else -> "jumbo_"
                        }
                    )
                    pinCreator.createUnselectedPin(
                        truckStop,
                        assetName,
                        value.data
                    )
                }
                else -> {
                    val assetName = truckStop.statusIconKey(
                        when (truckStop.pinType) {
                            TruckStopMinimalEntity.PinType.FAVORITE -> "selected_favorite_"
                            else -> "selected_"
                        }
                    )
                    pinCreator.createSelectedPin(
                        truckStop,
                        assetName,
                        value.data
                    )
                }
            }

            else -> null
        }
        // Suspends until the wrapped collector accepts the value.
        upstream.emit(bitmap)
    }

}
