/*
 * Pairs a fleet id with a card id, both required ints.
 */
package com.brarilia.brarilia.domain.card.entity

data class MemberUpdateCardParams(
    val fleetId: Int,
    val cardId: Int
)
