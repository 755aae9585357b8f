/*
 * Pairs a fleet id with a driver id, both required ints.
 */
package com.brarilia.brarilia.domain.card.entity

data class MemberCardParams(
    val fleetId: Int,
    val driverId: Int
)
