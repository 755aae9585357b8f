package com.brarilia.brarilia.domain.reservations.usecase.params

import com.brarilia.brarilia.domain.base.DataSourceType

/**
 * Data class to hold parameters for getting a reservation.
 * @param reservationId The unique identifier of the reservation.
 * @param dataStrategy The data source strategy to use.
 * @param shouldSavePay Whether to save the payment status.
 */
data class GetReservationParams(
    val reservationId: String,
    val dataStrategy: DataSourceType = DataSourceType.Remote,
    val shouldSavePay: Boolean = true,
    val forceUpdateIfNeeded: Boolean = false
)
