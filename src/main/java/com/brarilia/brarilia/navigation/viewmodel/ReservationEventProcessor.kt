/*
 * Handles one reservation or transaction push event and turns it into a checkout variant state on
 * the view model. With more than one cached reservation, it only applies the event to storage,
 * posts the checkout event and reposts the list from cache. Otherwise it loads the reservation and
 * its truck stop from cache, posting ReservationErrorState if either lookup fails. It then
 * persists the event and chooses a variant from the event's concrete type. Both paths that get
 * past the id check finish with postCheckoutEvent.
 */
package com.brarilia.brarilia.navigation.viewmodel

import com.brarilia.brarilia.reservation.mapper.ReservationEntityToModel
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
import com.brarilia.brarilia.route.mapper.TruckStopMinimalEntityToUiModel

/**
 * Holds a single event, and process is a suspend function, so it must run inside a coroutine;
 * calling it twice repeats every storage write.
 */
internal class ReservationEventProcessor(
    private val event: ReservationIdentifiable,
    private val viewModel: NavigationViewModel
) {

    suspend fun process() {
        val dependencies = viewModel.dependencies
        val variant = viewModel.variant

        // A null or blank id ends processing without posting anything, not even an error state.
        val reservationId = event.getReservationId()
        if (reservationId.isNullOrBlank()) return

        val cached = viewModel.loadCachedReservations()
        // The size check alone decides this branch, so a single cached reservation, an empty list
        // or null all fall through to the detailed path below.
        if (!cached.isNullOrEmpty() && cached.size > 1) {
            // Several cached reservations: apply the event, then refresh the list from cache.
            when (event) {
                is ReservationEvent -> dependencies.updateReservationUseCase.getResult(
                    UpdateReservationParams(
                        event.payload.reservationId,
                        event.payload.easyPayStatus,
                        event.payload.voucherCode
                    )
                )
                is TransactionEvent -> dependencies.updateReservationFromBrariliaTransactionUseCase.getResult(
                    event.transaction.entity
                )
            }
            // Update results are not checked here, the checkout event goes out before the cache
            // reload, and no variant state is posted on this path.
            viewModel.postCheckoutEvent()
            viewModel.fetchAndPostReservations(DataSourceType.Cache)
            return
        }

        // This reads from Cache before the event's update is written further down, so the entity
        // holds the pre-event status and voucher code.
        val reservationResult = dependencies.getReservationByIdUseCase.getResult(
            GetReservationParams(reservationId, DataSourceType.Cache)
        )
        if (reservationResult !is Result.Success) {
            variant.postValue(ReservationErrorState)
            return
        }

        // truckStopId comes from the cached reservation, and both lookups must succeed before any
        // variant is chosen.
        val truckStopResult = dependencies.getTruckStopByIdUseCase.getResult(reservationResult.data.truckStopId)
        if (truckStopResult !is Result.Success) {
            variant.postValue(ReservationErrorState)
            return
        }

        // The truck stop is mapped once and shared by every variant posted below.
        val truckStop = TruckStopMinimalEntityToUiModel.mapFrom(truckStopResult.data)

        when (event) {
            is TransactionEvent -> {
                // The transaction is persisted first, but the model built next still comes from
                // the earlier cached read, with iconUrl and transaction overlaid from the event.
                dependencies.updateReservationFromBrariliaTransactionUseCase.getResult(event.transaction.entity)
                val reservation = ReservationEntityToModel.mapFrom(reservationResult.data).apply {
                    iconUrl = event.transaction.iconUrl
                    transaction = event.transaction
                }
                // Completed posts TruckStopTransactionPending with false, cancelled posts
                // TruckStopTransactionStarted, created or failed posts TruckStopReservation
                // carrying the overlaid model, and updated posts TruckStopTransactionCompleted.
                when (event) {
                    is TransactionCompletedEvent -> {
                        variant.postValue(
                            TruckStopTransactionPending(
                                truckStop,
                                event.transaction,
                                false
                            )
                        )
                    }

                    is TransactionCancelledEvent -> {
                        variant.postValue(
                            TruckStopTransactionStarted(
                                truckStop = truckStop,
                                transaction = event.transaction
                            )
                        )
                    }

                    is TransactionCreatedEvent,
                    is TransactionFailedEvent -> {
                        variant.postValue(
                            TruckStopReservation(
                                truckStop = truckStop,
                                reservation = reservation
                            )
                        )
                    }

                    is TransactionUpdatedEvent -> {
                        variant.postValue(
                            TruckStopTransactionCompleted(
                                truckStop = truckStop,
                                transaction = event.transaction
                            )
                        )
                    }
                }
            }

            is ReservationEvent -> {
                // The write result is ignored, so the variants below are posted whether or not the
                // update succeeded.
                dependencies.updateReservationUseCase.getResult(
                    UpdateReservationParams(
                        event.payload.reservationId,
                        event.payload.easyPayStatus,
                        event.payload.voucherCode
                    )
                )
                when (event) {
                    is ReservationCreatedEvent -> {
                        // A created reservation posts only its id alongside the truck stop, not
                        // the cached entity.
                        variant.postValue(
                            TruckStopReservationId(
                                truckStop = truckStop,
                                reservationId = reservationId
                            )
                        )
                    }

                    is ReservationUpdatedEvent -> {
                        // The cached copy predates the update above, so easyPayStatus and the
                        // voucher code are taken from the payload.
                        val updatedReservation = ReservationEntityToModel.mapFrom(
                            reservationResult.data.copy(
                                easyPayStatus = event.payload.easyPayStatus,
                                voucherCode = event.payload.voucherCode,
                            )
                        )

                        // The confirmed state uses the payload-patched copy: a payload status of
                        // READY_TO_REDEEM appears in the posted model even though the cached
                        // entity still holds its older status.
                        variant.postValue(
                            ReservationConfirmed(
                                reservation = updatedReservation,
                                truckStop = truckStop,
                                null
                            )
                        )
                    }
                }
            }
        }

        // The checkout event is posted after the variant for every event that reaches this point.
        viewModel.postCheckoutEvent()
    }

}
