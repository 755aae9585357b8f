/*
 * Chooses which reservation state to show from the cached reservations for the current stop. With
 * none it posts Empty. With more than one it starts a background remote sync. With exactly one it
 * re-fetches it remotely and posts it as ReservationsState.One. A failed account lookup or a blank
 * user id ends the call early and leaves reservationsState unchanged.
 */
package com.brarilia.brarilia.truckstop.viewmodel

import com.brarilia.brarilia.reservation.mapper.ReservationEntityToModel
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.domain.reservations.usecase.params.GetReservationParams
import com.brarilia.brarilia.truckstop.viewmodel.state.ReservationsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReservationStateLambda(
    private val viewModel: TruckStopViewModel2
) {
    suspend operator fun invoke() {
        // If truckStop or its entity is null, the comparison is against null, so only reservations
        // whose truckStopId is null could match.
        val reservation = viewModel.loadCachedReservations()
            ?.filter { it.truckStopId == viewModel.truckStop?.entity?.id }

        if (reservation.isNullOrEmpty()) {
            viewModel.reservationsState.postValue(ReservationsState.Empty)
            return
        } else if (reservation.size > 1) {
            // More than one reservation for this stop: refresh them all from remote
            viewModel.addJob(
                "sync-reservations",
                viewModel.viewModelScope.launch(Dispatchers.IO)
                {
                    viewModel.loadReservations(DataSourceType.Remote)
                }
            )
            return
        }

        val taken = reservation.first()

        // The account is fetched only to require a user with a non-blank id. That id is not used
        // later, because the posted state takes viewModel.getUserId() instead.
        val user = viewModel.dependencies.getCurrentAccountUseCase.getResult()

        if (user !is Result.Success) {
            return
        }

        val userId = user.data.id

        if (userId.isNullOrBlank()) {
            return
        }

        val newReservation = viewModel.dependencies.getReservationByIdUseCase.getResult(
            GetReservationParams(
                taken.id,
                DataSourceType.Remote
            )
        )

        // A failed remote fetch posts nothing, so the previous reservationsState remains.
        if (newReservation is Result.Success) {

            if (newReservation.data.easyPayStatus != BrariliaPayState.READY_TO_REDEEM) {
                viewModel.postCheckoutEvent()
            }

            viewModel.reservationsState.postValue(
                ReservationsState.One(
                    ReservationEntityToModel.mapFrom(newReservation.data),
                    viewModel.getUserId()
                )
            )
        }
    }
}
