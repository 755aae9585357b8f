/*
 * Optional daily and weekly spend limits plus an overall nullable remaining amount.
 */
package com.brarilia.brarilia.domain.payment.methods.entity

data class SpendRules(
    val daily: SpendRule?,
    val weekly: SpendRule?,
    val remaining: Double?,
)
