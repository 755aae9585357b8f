/*
 * Optional name, email and phone fields, all null by default; only firstName can be reassigned.
 */
package com.brarilia.brarilia.domain.account.entity

data class PreregisteredUserEntity(
    var firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phone: String? = null
)
