/*
 * Picks one of three outcomes from the number of cached reservations. With none it posts an empty
 * navigation event, and with more than one it hands off to the view model's full sync. With
 * exactly one it refreshes that reservation's detail before posting. That refresh needs a
 * successful account lookup with a non-blank user id and a successful detail fetch, and any
 * failure returns silently without posting.
 */
package com.brarilia.brarilia.navigation.viewmodel

import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.domain.reservations.usecase.params.GetReservationParams
import com.brarilia.brarilia.navigation.viewmodel.state.NavigationEventEmpty
import com.brarilia.brarilia.navigation.viewmodel.state.NavigationUiState
import com.brarilia.brarilia.reservation.mapper.ReservationEntityToModel

/**
 * Loads the details of the single cached reservation and posts them together with the
 * current user's id.
 */
internal class ReservationDetailLoader(
    private val viewModel: NavigationViewModel
) {

    suspend fun load() {
        val reservations = viewModel.loadCachedReservations()
        if (reservations.isNullOrEmpty()) {
            viewModel.reservations.postValue(NavigationEventEmpty)
            return
        }

        if (reservations.size > 1) {
            viewModel.syncAllReservations()
            return
        }

        val reservation = reservations.firstOrNull() ?: return

        val userResult = viewModel.dependencies.getCurrentAccountUseCase.getResult()
        if (userResult !is Result.Success) return
        val userId = userResult.data.id
        if (userId.isNullOrBlank()) return

        // The id comes from the cached entry, but the detail is requested with the Remote
        // strategy, so the posted model is built from the fetched entity rather than the cached
        // one.
        val detailResult = viewModel.dependencies.getReservationByIdUseCase.getResult(
            GetReservationParams(
                reservationId = reservation.id,
                dataStrategy = DataSourceType.Remote
            )
        )
        if (detailResult !is Result.Success) return
        // A reservation whose status is anything other than READY_TO_REDEEM also triggers the view
        // model's checkout event, which is posted before the new UI state.
        if (detailResult.data.easyPayStatus != BrariliaPayState.READY_TO_REDEEM) {
            viewModel.postCheckoutEvent()
        }
        viewModel.reservations.postValue(
            NavigationUiState(
                reservations = listOf(ReservationEntityToModel.mapFrom(detailResult.data)),
                userId = userId
            )
        )
    }
}
