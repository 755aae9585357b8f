/*
 * Pairs an unlock error message with the number of attempts still remaining.
 */
package com.brarilia.brarilia.domain.card.entity

data class UnlockCardErrorEntity(
    val error: String,
    val remainingAttempts: Int
)
