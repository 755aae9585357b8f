/*
 * Holds a referral tracker's optional reward list and whether it is totally completed.
 */
package com.brarilia.brarilia.domain.referral.entity

data class ReferralTrackerEntity(
    val rewards: List<RewardEntity>?,
    val totallyCompleted: Boolean,
)
