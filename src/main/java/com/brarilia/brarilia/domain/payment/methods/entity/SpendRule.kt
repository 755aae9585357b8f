/*
 * A spending limit and what remains of it; both may be null.
 */
package com.brarilia.brarilia.domain.payment.methods.entity

data class SpendRule(
    val amount: Double?,
    val remaining: Double?,
)
