/*
 * Pairs a multiplier, kept as a string, with its banner text.
 */
package com.brarilia.brarilia.domain.rewards.entity

data class RewardsMultiplier(
    val multiplier: String,
    val bannerText: String
)
