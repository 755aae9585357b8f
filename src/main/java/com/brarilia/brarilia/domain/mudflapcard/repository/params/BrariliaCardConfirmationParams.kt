/*
 * Carries the address used to confirm the registration with this id.
 */
package com.brarilia.brarilia.domain.mudflapcard.repository.params

data class BrariliaCardConfirmationParams(
    val id: String,
    val state: String,
    val street: String,
    val city: String,
    val zipCode: String,
)
