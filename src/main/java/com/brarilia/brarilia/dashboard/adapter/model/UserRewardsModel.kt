/*
 * Holds a user's id, invite code and earnings count, compared by value because it is a data class.
 */
package com.brarilia.brarilia.dashboard.adapter.model

data class UserRewardsModel(
    val userId: String,
    val inviteCode: String,
    val earns: Int
)
