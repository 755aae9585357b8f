/*
 * Turns a flow of loaded icon results into a flow of finished pin bitmaps for one truck stop. Each
 * Result passed to emit is handed to the owning TruckStopPinProvider, which composes the pin, and
 * the outcome is forwarded to the upstream collector. The receiving side therefore only sees a
 * Bitmap or null. The mode given at construction fixes whether the unselected (jumbo) pin or the
 * selected pin is built, and the stop's pin type picks the cache-key prefix that goes along with
 * the data.
 */
package com.brarilia.brarilia.fuelsearch.fragment.map

import android.graphics.Bitmap
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity.PinType.FAVORITE
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity.PinType.NORMAL
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity.PinType.NEW
import com.brarilia.brarilia.fuelsearch.fragment.map.TruckStopPinProvider.Companion.pinName
import kotlinx.coroutines.flow.FlowCollector

/**
 * 拦截 Result 只收纯 Bitmap，内部完成 create*Bitmap 调用。
 */
internal class PinBitmapCollector(
    private val upstream: FlowCollector<Bitmap?>,
    private val truckStop: TruckStopMinimalEntity,
    private val owner: TruckStopPinProvider,
    private val mode: Int
) : FlowCollector<Result<Bitmap>> {

    companion object {
        const val MARKER = 0
        const val SELECTED_MARKER = 1
    }

    /**
     * A Success is composed with its data as the server bitmap, and every other result emits null,
     * so a failed load yields a null pin.
     */
    override suspend fun emit(value: Result<Bitmap>) {
        // MARKER selects the jumbo path, while SELECTED_MARKER and any other value fall through to
        // the selected path.
        when (mode) {
            MARKER -> upstream.emit(
                when (value) {
                    is Result.Success -> {
                        val name = when (truckStop.pinType) {
                            NORMAL -> pinName(truckStop, "jumbo_")
                            NEW -> pinName(truckStop, "jumbo_new_")
                            FAVORITE -> pinName(truckStop, "jumbo_favorite_")
                        }
                        owner.createJumboBitmap(truckStop, name, value.data)
                    }
                    else -> null
                }
            )
            else -> upstream.emit(
                when (value) {
                    is Result.Success -> {
                        val name = when (truckStop.pinType) {
                            NORMAL -> pinName(truckStop, "selected_")
                            NEW -> pinName(truckStop, "selected_new_")
                            FAVORITE -> pinName(truckStop, "selected_favorite_")
                        }
                        owner.createSelectedBitmap(truckStop, name, value.data)
                    }
                    else -> null
                }
            )
        }
    }
}
