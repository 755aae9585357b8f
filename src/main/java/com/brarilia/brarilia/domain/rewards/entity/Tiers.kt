/*
 * One discount tier, and progress counts only the tiers whose isUnlocked is true.
 */
package com.brarilia.brarilia.domain.rewards.entity

data class Tiers(
    val discount: Double? = null,
    val isUnlocked: Boolean = false,
    val threshold: Threshold? = null
)
