/*
 * Describes a referred person by id and name, with email and phone defaulting to null.
 */
package com.brarilia.brarilia.domain.referral.entity

data class ReferredEntity(
    val id: String,
    val name: String,
    val email: String? = null,
    val phone: String? = null,
)
