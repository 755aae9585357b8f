/*
 * A statement with string dates and an optional url that can be set after creation.
 */
package com.brarilia.brarilia.domain.payment.methods.entity

data class StatementEntity(
    val id: Int,
    val issuedOn: String,
    val periodStartOn: String,
    var url: String? = null
)
