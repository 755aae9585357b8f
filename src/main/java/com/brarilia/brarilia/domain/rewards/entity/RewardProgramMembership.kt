/*
 * Holds one membership in a reward program, with its start and an end that may be absent.
 */
package com.brarilia.brarilia.domain.rewards.entity

data class RewardProgramMembership(
    val id: Int,
    val aasmState: String,
    val startsAt: String,
    val endsAt: String?,
    val rewardProgram: RewardProgram,
) {
    /**
     * True only when the program's type string exactly equals the dollar-points constant.
     */
    val isDollarPointProgram: Boolean
        get() = rewardProgram.rewardProgrammableType == REWARD_PROGRAM_TYPE_DOLLAR_POINTS
}
