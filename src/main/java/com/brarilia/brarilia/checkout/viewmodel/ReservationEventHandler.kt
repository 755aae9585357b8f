/*
 * Turns a live reservation or transaction event into the next checkout state for
 * CheckoutViewModel. The handler first reads the reservation from the cache and then loads its
 * truck stop. It then branches on the event type: transaction events update the reservation from
 * the transaction, and reservation events update the reservation from the payload fields. Each
 * branch emits one state on bankAccountFlow. It reads and clears the view model's isSaving flag,
 * and on success ends by posting the checkout-ready event.
 */
package com.brarilia.brarilia.checkout.viewmodel

import com.brarilia.brarilia.reservation.mapper.ReservationEntityToModel
import com.brarilia.brarilia.checkout.viewmodel.state.ReservationConfirmed
import com.brarilia.brarilia.checkout.viewmodel.state.ReservationErrorState
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopReservation
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopReservationCreated
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopReservationId
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopTransactionCompleted
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopTransactionPending
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopTransactionStarted
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.reservations.usecase.params.GetReservationParams
import com.brarilia.brarilia.domain.reservations.usecase.params.UpdateReservationParams
import com.brarilia.brarilia.pusher.event.ReservationIdentifiable
import com.brarilia.brarilia.pusher.event.ReservationCreatedEvent
import com.brarilia.brarilia.pusher.event.ReservationEvent
import com.brarilia.brarilia.pusher.event.ReservationUpdatedEvent
import com.brarilia.brarilia.pusher.event.TransactionCancelledEvent
import com.brarilia.brarilia.pusher.event.TransactionCompletedEvent
import com.brarilia.brarilia.pusher.event.TransactionCreatedEvent
import com.brarilia.brarilia.pusher.event.TransactionEvent
import com.brarilia.brarilia.pusher.event.TransactionFailedEvent
import com.brarilia.brarilia.pusher.event.TransactionUpdatedEvent

/**
 * Private extension, so it can only be called from this file, and it runs inside the caller's
 * coroutine. Both the reservation and the truck stop must resolve before any event-specific state
 * is emitted.
 */
private suspend fun CheckoutViewModel.handleReservationEvent(
    reservationId: String,
    event: ReservationIdentifiable
) {
    // Reads only the cached copy, so the snapshot can lag behind the event being handled. The
    // ReservationUpdatedEvent branch compensates by copying the payload's transaction fields over
    // this snapshot.
    val reservation = when (
        val result = dependencies.getReservationByIdUseCase.getResult(
            GetReservationParams(reservationId = reservationId, dataSourceType = DataSourceType.Cache)
        )
    ) {
        is Result.Success -> result.data
        is Result.Failure -> {
            bankAccountFlow.emit(ReservationErrorState)
            // This early return skips postCheckoutReadyEvent at the end of the function.
            return
        }
    }
    val truckStop = when (val result = dependencies.getTruckStopMinimalByIdUseCase.getResult(reservation.truckStopId)) {
        is Result.Success -> _COROUTINE.a.K(result.data)
        is Result.Failure -> {
            // Unlike the reservation failure branch above, this branch posts the ready event
            // before returning.
            bankAccountFlow.emit(ReservationErrorState)
            postCheckoutReadyEvent()
            return
        }
    }
    when (event) {
        is TransactionEvent -> {
            // The returned result is not inspected, so the states below are built from the event
            // data whatever the update produced.
            dependencies.updateReservationFromTransactionUseCase.getResult(event.transaction.transactionEntity)
            // The model takes its transaction from the event rather than from the cached
            // reservation, so the emitted state shows the transaction as the event reports it.
            val confirmedReservation = ReservationEntityToModel.mapFrom(reservation).apply {
                this.transaction = event.transaction
                this.transactionEntity = event.transaction.transactionDetails
            }
            when (event) {
                is TransactionCancelledEvent -> {
                    val checkoutState = TruckStopTransactionStarted(
                        truckStop = truckStop,
                        transaction = event.transaction
                    )
                    bankAccountFlow.emit(checkoutState)
                }

                is TransactionFailedEvent -> {
                    val checkoutState = TruckStopReservationCreated(
                        truckStop = truckStop,
                        reservation = confirmedReservation
                    )
                    bankAccountFlow.emit(checkoutState)
                }

                is TransactionCreatedEvent -> {
                    val checkoutState = TruckStopReservation(
                        truckStop = truckStop,
                        reservation = confirmedReservation
                    )
                    bankAccountFlow.emit(checkoutState)
                }

                is TransactionUpdatedEvent -> {
                    val checkoutState = TruckStopTransactionCompleted(
                        truckStop = truckStop,
                        transaction = event.transaction
                    )
                    bankAccountFlow.emit(checkoutState)
                }

                is TransactionCompletedEvent -> {
                    // Pending is true only for a user who is not pro and whose transaction is not
                    // canceled. For example, a non-pro user with a live transaction gets true,
                    // while a pro user always gets false.
                    val isTransactionPending = isUserPro().not()
                        .and(event.transaction.transactionEntity.isCanceled().not())

                    val checkoutState = TruckStopTransactionPending(
                        truckStop = truckStop,
                        transaction = event.transaction,
                        isPending = isTransactionPending
                    )
                    bankAccountFlow.emit(checkoutState)
                }
            }
        }

        is ReservationEvent -> {
            val payload = event.payload
            // The update uses the payload's own reservationId, which may differ from the
            // reservationId parameter that was used for the cache lookup.
            dependencies.updateReservationUseCase.getResult(
                UpdateReservationParams(
                    reservationId = payload.reservationId,
                    transactionState = payload.transactionState,
                    transactionId = payload.transactionId
                )
            )

            when (event) {
                is ReservationUpdatedEvent -> {
                    // The copy overlays the event's transaction state and id on the cached
                    // reservation before mapping, so the confirmed model carries the values from
                    // the event.
                    val confirmedReservation = ReservationEntityToModel.mapFrom(
                        reservation.copy(
                            transactionState = event.payload.transactionState,
                            transactionId = event.payload.transactionId
                        )
                    )

                    // confirmReservation runs only when no save is already in progress. Because
                    // isSaving is then reset, the next update event confirms again. For example,
                    // isSaving=true skips the call once and clears the flag, and a second event
                    // makes the call.
                    if (isSaving.not()) {
                        confirmReservation(confirmedReservation)
                    }
                    isSaving = false

                    val checkoutState = ReservationConfirmed(
                        reservation = confirmedReservation,
                        truckStop = truckStop,
                        userId = getCurrentUser()?.id
                    )
                    // userId is null when there is no current user.
                    bankAccountFlow.emit(checkoutState)
                }

                is ReservationCreatedEvent -> {
                    val checkoutState = TruckStopReservationId(
                        truckStop = truckStop,
                        reservationId = reservationId
                    )
                    bankAccountFlow.emit(checkoutState)
                }
            }
        }
    }
    // Reached after every event branch, but not after the early returns above.
    postCheckoutReadyEvent()
}
