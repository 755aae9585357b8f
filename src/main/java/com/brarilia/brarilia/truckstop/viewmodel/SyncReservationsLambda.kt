/*
 * Reloads the view model's reservations from the remote source, delegating entirely to
 * loadReservations.
 */
package com.brarilia.brarilia.truckstop.viewmodel

import com.brarilia.brarilia.domain.base.DataSourceType

class SyncReservationsLambda(
    private val viewModel: TruckStopViewModel2
) {
    suspend operator fun invoke() {
        viewModel.loadReservations(DataSourceType.Remote)
    }
}
