package com.brarilia.brarilia.domain.payment.methods.entity

/**
 * The Plaid item behind a linked bank account; its id is the bank account id.
 */
data class Plaid(
    val id: String?
)
