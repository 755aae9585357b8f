/*
 * Holds a redemption's program id and points; driverId is mutable and defaults to 0.
 */
package com.brarilia.brarilia.domain.rewards.usecase

data class RedeemParams (
    val programId: Int,
    val points: Int,
    var driverId: Int = 0
)
