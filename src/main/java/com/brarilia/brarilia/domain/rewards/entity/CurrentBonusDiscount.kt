/*
 * Holds a bonus discount amount and its expiration as text, both nullable.
 */
package com.brarilia.brarilia.domain.rewards.entity

data class CurrentBonusDiscount(
    val amount: Double? = null,
    val expiration: String? = null
)
