/*
 * Pairs an optional current and an optional upcoming bonus discount, each null by default.
 */
package com.brarilia.brarilia.domain.rewards.entity

data class BonusDiscount(
    val current: CurrentBonusDiscount? = null,
    val upcoming: UpcomingBonusDiscount? = null
)
