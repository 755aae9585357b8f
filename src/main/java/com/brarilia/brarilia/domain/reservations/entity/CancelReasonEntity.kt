/*
 * Holds a cancel reason id and a title id, and its string form is just the id.
 */
package com.brarilia.brarilia.domain.reservations.entity

data class CancelReasonEntity(
    val id: String,
    val titleId: Int
) {
    override fun toString(): String = id
}
