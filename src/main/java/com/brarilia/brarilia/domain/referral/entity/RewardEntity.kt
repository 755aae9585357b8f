/*
 * Holds one reward's index, kept as text, its completion flag and its BigDecimal amount.
 */
package com.brarilia.brarilia.domain.referral.entity

import java.math.BigDecimal

data class RewardEntity(
    val index: String,
    val completed: Boolean,
    val amount: BigDecimal,
)
