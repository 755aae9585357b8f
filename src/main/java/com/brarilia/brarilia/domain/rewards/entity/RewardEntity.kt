/*
 * Records an earned reward amount by id, with optional message and date text.
 */
package com.brarilia.brarilia.domain.rewards.entity

data class RewardEntity(
    val id: Long,
    val earned: Double,
    val message: String? = null,
    val date: String? = null
)
