/*
 * Constants used by the rewards progress calculation and program type check.
 */
package com.brarilia.brarilia.domain.rewards.entity

const val DEFAULT_DIVISOR = 1.0
/**
 * Progress 0.5 times 1000 gives 500, and toInt drops any remaining fraction.
 */
const val ROUNDING_OFF_MULTIPLIER = 1000
const val REWARD_PROGRAM_TYPE_DOLLAR_POINTS = "RewardProgram::DollarPoint"
