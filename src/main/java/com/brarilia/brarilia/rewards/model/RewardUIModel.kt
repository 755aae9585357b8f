/*
 * Pairs a reward entity with its description, credit and date already formatted as strings.
 */
package com.brarilia.brarilia.rewards.model

import com.brarilia.brarilia.domain.rewards.entity.RewardEntity

data class RewardUIModel(
	val entity: RewardEntity,
	val description: String,
	val creditEarned: String,
	val date: String
)
