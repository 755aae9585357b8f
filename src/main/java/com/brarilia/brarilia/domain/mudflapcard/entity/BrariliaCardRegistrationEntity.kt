/*
 * Holds one card registration; only id and status are required, so every name and address field
 * may stay null.
 */
package com.brarilia.brarilia.domain.mudflapcard.entity

data class BrariliaCardRegistrationEntity(
    val id: String,
    val firstName: String?= null,
    val lastName: String?= null,
    val state: String?= null,
    val street: String?= null,
    val city: String?= null,
    val zipcode: String?= null,
    val status: BrariliaCardRegistrationStatusEntity
)
