package com.brarilia.brarilia.fuelcodes.viewmodel

import com.brarilia.brarilia.checkout.viewmodel.state.ConfirmedState
import com.brarilia.brarilia.checkout.viewmodel.state.IdleState
import com.brarilia.brarilia.checkout.viewmodel.state.ReservationUpdated
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.reservations.usecase.params.GetReservationParams

/**
 * Emits ReservationUpdated only when both the reservation and its truck stop load. Otherwise it
 * emits ConfirmedState.
 */
suspend fun TransactionsViewModel.loadReservation(reservationId: String) {
    // Resets the message state before the lookups start.
    messageFlow.emit(IdleState)

    // Falls back to the cached reservation when the remote fetch fails
    val getReservationResult =
        reservationByIdUseCase.getResult(
            GetReservationParams(
                reservationId = reservationId,
                dataSourceType = DataSourceType.Remote
            )
        ).takeIf { it is Result.Success }
            ?: reservationByIdUseCase.getResult(
                GetReservationParams(
                    reservationId = reservationId,
                    dataSourceType = DataSourceType.Cache
                )
            )

    // Failure here means the remote and the cache lookups both failed.
    when (getReservationResult) {
        is Result.Success -> {
            // The truck stop is looked up by the reservation's truckStopId. If that fails, no
            // update is emitted.
            val getTruckStopResult =
                truckStopByIdUseCase.getResult(getReservationResult.data.truckStopId)

            when (getTruckStopResult) {
                is Result.Success -> {
                    messageFlow.emit(
                        ReservationUpdated(
                            _COROUTINE.a.K(getTruckStopResult.data),
                            com.facebook.appevents.iap.u.W(getReservationResult.data),
                            false,
                            null
                        )
                    )
                }
                is Result.Failure -> {
                    messageFlow.emit(ConfirmedState)
                }
            }
        }
        is Result.Failure -> {
            messageFlow.emit(ConfirmedState)
        }
    }
}
