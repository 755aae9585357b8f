/*
 * Holds a reservation's gallons and truck stop id, plus optional contact and authorization fields
 * that default to null.
 */
package com.brarilia.brarilia.domain.reservations.repository.params

data class ReservationParams(
    val gallons: Int,
    val truckStopId: String,
    val phone: String? = null,
    val email: String? = null,
    val uid: String? = null,
    val authorization: String? = null
)
