/*
 * Reacts to a pusher reservation or transaction event on TruckStopViewModel2 by saving the change
 * through the update use cases, then either reloading the reservation list or posting one visited
 * state. When more than one reservation is cached, it applies the update and reloads the list from
 * the cache. Otherwise it reads the reservation and its truck stop through the use cases, posting
 * ReservationErrorState if either read fails. It then maps the event subtype to a visited state.
 * Both successful paths end by calling loadRewardsProgram; the error exits skip it.
 */
package com.brarilia.brarilia.truckstop.viewmodel

import com.brarilia.brarilia.checkout.viewmodel.state.ReservationConfirmed
import com.brarilia.brarilia.checkout.viewmodel.state.ReservationErrorState
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopReservation
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopReservationId
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopTransactionCompleted
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopTransactionPending
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopTransactionStarted
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.reservations.usecase.params.GetReservationParams
import com.brarilia.brarilia.domain.reservations.usecase.params.UpdateReservationParams
import com.brarilia.brarilia.pusher.event.ReservationCreatedEvent
import com.brarilia.brarilia.pusher.event.ReservationEvent
import com.brarilia.brarilia.pusher.event.ReservationIdentifiable
import com.brarilia.brarilia.pusher.event.ReservationUpdatedEvent
import com.brarilia.brarilia.pusher.event.TransactionCancelledEvent
import com.brarilia.brarilia.pusher.event.TransactionCompletedEvent
import com.brarilia.brarilia.pusher.event.TransactionCreatedEvent
import com.brarilia.brarilia.pusher.event.TransactionEvent
import com.brarilia.brarilia.pusher.event.TransactionFailedEvent
import com.brarilia.brarilia.pusher.event.TransactionUpdatedEvent
import com.brarilia.brarilia.reservation.mapper.ReservationEntityToModel
import com.brarilia.brarilia.route.mapper.TruckStopMinimalEntityToUiModel

internal suspend fun TruckStopViewModel2.reservationEvent(reservationEvent: ReservationIdentifiable) {
    val reservationId = reservationEvent.reservationId
    // A null or blank id returns before any loading, so nothing is updated or posted.
    if (reservationId.isNullOrBlank()) return
    
    val cachedReservations = loadCachedReservations()
    
    // The three checks reduce to size > 1: a null cache, an empty cache or exactly one cached
    // reservation all fall through to the single-reservation path below.
    if (cachedReservations != null && cachedReservations.isNotEmpty() && cachedReservations.size > 1) {
        // Several reservations are cached: apply the event, then reload them from the cache
        when (reservationEvent) {
            is ReservationEvent -> {
                // The update takes its id from the payload rather than from the reservationId read
                // above. An event that is neither a ReservationEvent nor a TransactionEvent
                // updates nothing here but still triggers the reloads.
                dependencies.updateReservationUseCase.getResult(
                    UpdateReservationParams(
                        reservationId = reservationEvent.payload.reservationId,
                        easyPayStatus = reservationEvent.payload.easyPayStatus,
                        voucherCode = reservationEvent.payload.voucherCode
                    )
                )
            }
            is TransactionEvent -> {
                dependencies.updateReservationFromBrariliaTransactionUseCase.getResult(reservationEvent.transaction.entity)
            }
        }
        loadRewardsProgram()
        // The update results are not inspected; the list is reloaded from the cache either way,
        // and the return skips the per-reservation states.
        loadReservations(DataSourceType.Cache)
        return
    }

    val reservationEntity = dependencies.getReservationByIdUseCase.getResult(
        GetReservationParams(reservationId, DataSourceType.Cache)
    )
    
    // Any non-Success result posts the error state and stops, so loadRewardsProgram is not
    // reached.
    if (reservationEntity !is Result.Success) {
        _visitedState.postValue(ReservationErrorState)
        return
    }
    val reservation = reservationEntity.data

    // The truck stop is looked up by the cached reservation's truckStopId. Its minimal UI model is
    // shared by every state posted below.
    val truckStopEntity = dependencies.getTruckStopByIdUseCase.getResult(reservation.truckStopId)
    if (truckStopEntity !is Result.Success) {
        _visitedState.postValue(ReservationErrorState)
        return
    }
    val truckStop = TruckStopMinimalEntityToUiModel.mapFrom(truckStopEntity.data)

    if (reservationEvent is TransactionEvent) {
        dependencies.updateReservationFromBrariliaTransactionUseCase.getResult(reservationEvent.transaction.entity)

        // The UI model is mapped from the reservation as read before the update call. Only iconUrl
        // and transaction are overridden from the event.
        val reservationUi = ReservationEntityToModel.mapFrom(reservation).apply {
            iconUrl = reservationEvent.transaction.iconUrl
            transaction = reservationEvent.transaction
        }
        // Created and failed events both show the reservation itself, while the other three post
        // transaction-specific states. For example, a completed event posts
        // TruckStopTransactionPending with isPending = false.
        when (reservationEvent) {
            is TransactionCreatedEvent,
            is TransactionFailedEvent -> {
                _visitedState.postValue(TruckStopReservation(truckStop, reservationUi))
            }
            is TransactionUpdatedEvent -> {
                _visitedState.postValue(
                    TruckStopTransactionCompleted(
                        truckStop = truckStop,
                        transaction = reservationEvent.transaction
                    )
                )
            }
            is TransactionCancelledEvent -> {
                _visitedState.postValue(
                    TruckStopTransactionStarted(
                        truckStop = truckStop,
                        transaction = reservationEvent.transaction
                    )
                )
            }
            is TransactionCompletedEvent -> {
                _visitedState.postValue(
                    TruckStopTransactionPending(
                        truckStop,
                        reservationEvent.transaction,
                        isPending = false
                    )
                )
            }
        }
    }
    // This is a separate check, not an else branch, so it runs after the transaction block. It
    // saves the payload's easyPayStatus and voucherCode.
    if (reservationEvent is ReservationEvent) {
        dependencies.updateReservationUseCase.getResult(
            UpdateReservationParams(
                reservationId = reservationEvent.payload.reservationId,
                easyPayStatus = reservationEvent.payload.easyPayStatus,
                voucherCode = reservationEvent.payload.voucherCode
            )
        )
        when (reservationEvent) {
            is ReservationCreatedEvent -> {
                // The created state carries only the id from the event and the truck stop, not the
                // reservation data.
                _visitedState.postValue(TruckStopReservationId(truckStop, reservationId))
            }
            is ReservationUpdatedEvent -> {
                // The confirmed reservation is the cached entity with the payload's two fields
                // swapped in, so the new values show without another read; userId is left null.
                val confirmedReservation = reservation.copy(
                    easyPayStatus = reservationEvent.payload.easyPayStatus,
                    voucherCode = reservationEvent.payload.voucherCode
                )
                _visitedState.postValue(
                    ReservationConfirmed(
                        reservation = ReservationEntityToModel.mapFrom(confirmedReservation),
                        truckStop = truckStop,
                        userId = null
                    )
                )
            }
        }
    }
    // This call is reached for both event kinds, and also when the event matches neither.
    loadRewardsProgram()
}
