/*
 * Pairs a referral bonus tier with display text for four reward stages.
 */
package com.brarilia.brarilia.referral.model

data class RewardStagesUIModel(
    val stage: ReferralBonusTier,
    val firstStageReward: String,
    val secondStageReward: String,
    val thirdStageReward: String,
    val fourthStageReward: String
)
