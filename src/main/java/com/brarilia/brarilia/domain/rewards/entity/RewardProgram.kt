/*
 * Identifies a reward program by numeric id and its programmable type string.
 */
package com.brarilia.brarilia.domain.rewards.entity

data class RewardProgram(
    val id: Int,
    val rewardProgrammableType: String
)
