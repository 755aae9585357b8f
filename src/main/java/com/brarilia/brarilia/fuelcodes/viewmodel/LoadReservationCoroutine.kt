/*
 * Loads a reservation by id and reports the outcome on messageFlow. It sends IdleState first, then
 * either ReservationUpdated with the mapped truck stop and reservation, or ConfirmedState when
 * either fetch fails. The truck stop is looked up by the reservation's truckStopId, so that
 * request runs only after a successful reservation result.
 */
package com.brarilia.brarilia.fuelcodes.viewmodel

import com.brarilia.brarilia.checkout.viewmodel.state.ConfirmedState
import com.brarilia.brarilia.checkout.viewmodel.state.IdleState
import com.brarilia.brarilia.checkout.viewmodel.state.ReservationUpdated
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.reservations.usecase.params.GetReservationParams
import com.brarilia.brarilia.reservation.mapper.ReservationEntityToModel
import com.brarilia.brarilia.route.mapper.TruckStopMinimalEntityToUiModel

suspend fun TransactionsViewModel.loadReservation(reservationId: String) {
    // Sent before any fetch. Every path below then emits exactly one further message.
    messageFlow.emit(IdleState.INSTANCE)

    // Falls back to the cached reservation when the remote fetch fails
    val getReservationResult =
        getReservationByIdUseCase.getResult(
            GetReservationParams(
                reservationId = reservationId,
                dataStrategy = DataSourceType.Remote
            )
        ).takeIf { it is Result.Success }
            ?: getReservationByIdUseCase.getResult(
                GetReservationParams(
                    reservationId = reservationId,
                    dataStrategy = DataSourceType.Cache
                )
            )

    // This holds the remote success if there was one, otherwise whatever the cache returned, so a
    // cache failure also ends in ConfirmedState.
    when (getReservationResult) {
        is Result.Success -> {
            val getTruckStopResult =
                getTruckStopMinimalByIdUseCase.getResult(getReservationResult.data.truckStopId)

            when (getTruckStopResult) {
                is Result.Success -> {
                    messageFlow.emit(
                        ReservationUpdated(
                            TruckStopMinimalEntityToUiModel.mapFrom(getTruckStopResult.data),
                            ReservationEntityToModel.mapFrom(getReservationResult.data),
                            false,
                            null
                        )
                    )
                }
                is Result.Failure -> {
                    // A failed truck stop lookup gives the same ConfirmedState as a failed
                    // reservation, so the reservation is never published without its truck stop.
                    messageFlow.emit(ConfirmedState.INSTANCE)
                }
            }
        }
        is Result.Failure -> {
            messageFlow.emit(ConfirmedState.INSTANCE)
        }
    }
}
