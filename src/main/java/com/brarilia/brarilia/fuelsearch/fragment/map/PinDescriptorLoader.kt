package com.brarilia.brarilia.fuelsearch.fragment.map

import com.google.android.gms.maps.model.BitmapDescriptor
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.fuelsearch.model.MarkerSelectionState
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow

/**
 * Метод, отслеживающий и возвращающий флоу иконки пина для маркера.
 *
 * @param truckStop [TruckStopMinimalEntity] Заправка, для которой необходимо отследить иконку пина.
 * @param pinRenderer [TruckStopPinRenderer] Класс отрисовки иконки маркера на карте.
 *
 * @return Flow<Result<BitmapDescriptor>> флоу иконки пина.
 * */
fun pinDescriptorLoader(
    pinRenderer: TruckStopPinRenderer,
    truckStop: TruckStopMinimalEntity,
    selectionState: MarkerSelectionState,
) = channelFlow<Result<BitmapDescriptor>> {
    // Sends exactly one value. A null render result and a thrown exception both become
    // InternalError, so collectors receive a Failure instead of an exception.
    trySend(
        try {
            pinRenderer.createPriceBitmap(
                truckStopEntity = truckStop,
                state = selectionState,
            )?.let {
                Result.Success(it)
            } ?: Result.Failure(
                Error.InternalError(),
            )
        } catch (e: Exception) {
            Result.Failure(
                Error.InternalError(),
            )
        }
    )
    // Keeps the flow open after that single value. It never completes on its own, so collectors
    // must cancel it.
    awaitClose { }
}
