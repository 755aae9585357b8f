/*
 * Carries the reservation id, an optional reason and the authorization for a cancellation.
 */
package com.brarilia.brarilia.domain.reservations.repository.params

data class CancellationParams(
    val id: String,
    val reason: String? = null,
    val authorization: String = ""
)
