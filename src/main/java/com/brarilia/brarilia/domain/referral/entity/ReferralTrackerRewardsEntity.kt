/*
 * Pairs two reward amounts, a common one and a last one, as BigDecimal values.
 */
package com.brarilia.brarilia.domain.referral.entity

import java.math.BigDecimal

data class ReferralTrackerRewardsEntity(
    val commonRewardAmount: BigDecimal,
    val lastRewardAmount: BigDecimal,
)
