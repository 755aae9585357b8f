/*
 * State holding fleet info with an optional card; unless the caller says otherwise, the header
 * shows and PIN verification is off.
 */
package com.brarilia.brarilia.fleet.viewmodel.state

import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.fleet.entity.FleetInfoEntity

data class AvailableFleet(
    val fleet: FleetInfoEntity,
    val card: CardEntity? = null,
    val shouldShowHeader: Boolean = true,
    val pinCodeVerificationEnabled: Boolean = false
) : FleetEmptyState() {
    /**
     * Prints as Available rather than the class name, so it reads like the other Available states
     * in logs.
     */
    override fun toString(): String =
        "Available(fleet=$fleet, card=$card, shouldShowHeader=$shouldShowHeader, " +
            "pinCodeVerificationEnabled=$pinCodeVerificationEnabled)"
}
