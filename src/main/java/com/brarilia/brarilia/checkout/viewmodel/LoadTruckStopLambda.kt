/*
 * Loads the chosen truck stop into the checkout. With a reservation id it then loads that
 * reservation from cache in the background; without one it syncs and resets the checkout. In both
 * cases it also starts loading the pro-driver state.
 */
package com.brarilia.brarilia.checkout.viewmodel

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.domain.base.DataSourceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CheckoutViewModel.loadTruckStop(
    scope: CoroutineScope,
    truckStopId: String?,
    reservationId: String?
) {
    // A missing truck stop returns here, before any state is set or any job is started.
    val truckStop = dependencies.getTruckStopMinimalByIdUseCase.getResult(truckStopId)
        .dataOrNull ?: return
    selectedTruckStop = _COROUTINE.a.K(truckStop)

    if (reservationId.isNullOrBlank().not()) {
        selectedTruckStopId = reservationId
        launchJob(
            "loadReservation",
            viewModelScope.launch(Dispatchers.IO) {
                loadReservation(
                    reservationIdString = requireNotNull(reservationId),
                    dataSourceType = DataSourceType.Cache
                )
            }
        )
    } else {
        // join makes the sync finish before the state is reset and loading ends.
        scope.launch { syncCheckout() }.join()
        resetState()
        finishLoading()
    }

    launchJob(
        "loadProDriverState",
        viewModelScope.launch(Dispatchers.IO) { loadProDriverState() }
    )
}
