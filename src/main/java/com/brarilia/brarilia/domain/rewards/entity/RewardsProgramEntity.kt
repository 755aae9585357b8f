package com.brarilia.brarilia.domain.rewards.entity

data class RewardsProgramEntity(
    val total: Double? = null,
    val bonusDiscount: BonusDiscount? = null,
    val expiringFirstPurchase: ExpiringFirstPurchaseEntity? = null
) {
    /**
     * Example: 4 tiers, 1 unlocked and progressToNextTier 0.5 give 1/4 + 0.5/4 = 0.375, returned
     * as 375. Null tiers return 0.
     */
    val progress: Int
        get() {
            val divisor = bonusDiscount?.upcoming?.tiers?.size?.toDouble() ?: DEFAULT_DIVISOR
            val unlocked = bonusDiscount?.upcoming?.tiers?.filter { it.isUnlocked }?.size?.toDouble()
            val percentageProgress = bonusDiscount?.upcoming?.progressToNextTier?.div(divisor) ?: 0.0
            // Calculate total progress including percentage of progress to next tier
            val progress = unlocked?.div(divisor)?.plus(percentageProgress)
            // Return progress value, multiplied by 1000 (expected to round off to 3 decimal points)
            return progress?.times(ROUNDING_OFF_MULTIPLIER)?.toInt() ?: 0
        }
}
