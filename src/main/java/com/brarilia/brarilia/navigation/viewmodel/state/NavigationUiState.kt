package com.brarilia.brarilia.navigation.viewmodel.state

import com.brarilia.brarilia.reservation.model.ReservationUiModel

/**
 * The signed-in driver's pending reservations, newest first, which the stalker unit above the
 * bottom menu shows.
 */
class NavigationUiState(
    val reservations: List<ReservationUiModel>,
    val userId: String,
) : NavigationViewStateHolder()
