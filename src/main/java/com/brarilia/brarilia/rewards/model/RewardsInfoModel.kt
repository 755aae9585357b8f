/*
 * Rewards summary in which every value is held as a string.
 */
package com.brarilia.brarilia.rewards.model

data class RewardsInfoModel(
	val inviteCode: String,
	val credits: String,
	val network: String,
	val rewardsAmount: String
)
