/*
 * Holds a points snapshot with balance, pending and conditional-points progress, plus multipliers;
 * only rewardProgramId is mutable.
 */
package com.brarilia.brarilia.domain.rewards.entity

data class PointsEntity(
    var rewardProgramId: Int?,
    val pointsBalance: Int,
    val pendingPoints: Int,
    val conditionalPointsEarned: Int,
    val conditionalPointsRedemptionThreshold: Int,
    val minimumMonthlySpendThreshold: String,
    val conditionalPointsPercentageComplete: Float,
    val multipliers: List<RewardsMultiplier>
)
