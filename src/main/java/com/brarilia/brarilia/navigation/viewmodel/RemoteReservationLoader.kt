package com.brarilia.brarilia.navigation.viewmodel

import com.brarilia.brarilia.domain.base.DataSourceType

/**
 * Reloads the reservations from the remote source.
 */
internal class RemoteReservationLoader(
    private val viewModel: NavigationViewModel
) {

    /**
     * Same refresh as the cache path, but always from the remote source.
     */
    suspend fun load() {
        viewModel.fetchAndPostReservations(DataSourceType.Remote)
    }
}
