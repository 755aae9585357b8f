/*
 * Reads active reservations from the cache alone and feeds them into the view model's reservation
 * state.
 */
package com.brarilia.brarilia.truckstop.viewmodel

import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.truckstop.viewmodel.state.ReservationsState

/**
 * Отримання бронювань з кешу
 */
internal suspend fun TruckStopViewModel2.loadReservationsFromCache() {
    val result = dependencies.getActiveBrariliaReservationsUseCase.getResult(DataSourceType.Cache)
    // A cache failure posts Empty instead of keeping earlier reservations.
    when (result) {
        is Result.Success -> updateReservationState(result.data)
        is Result.Failure -> reservationsState.postValue(ReservationsState.Empty)
    }
}
