/*
 * Progress divides both the unlocked tier count and progressToNextTier by the size of tiers.
 */
package com.brarilia.brarilia.domain.rewards.entity

data class UpcomingBonusDiscount(
    val pointsAccrued: Int? = null,
    val overallProgress: Double? = null,
    val progressToNextTier: Double? = null,
    val tiers: List<Tiers>? = null,
    val startDate: String? = null
)
