/*
 * Inputs for a purchase-lock verification, handed unchanged to the card repository.
 */
package com.brarilia.brarilia.domain.card.entity

data class UnlockMemberCardParams(
    val cardIdOrLast4: Int?,
    val driverId: String?,
    val driverPhone: String?,
    val vehicleNumber: String?,
    val isAssignedCard: Boolean,
    val pinCodeVerificationEnabled: Boolean
)
