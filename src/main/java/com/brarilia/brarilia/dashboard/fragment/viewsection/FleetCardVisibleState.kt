/*
 * Carries an optional card, a fleet and a PIN verification flag as one value, with hand-written
 * hashing and printing.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection

import android.support.v4.media.session.a
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.fleet.entity.FleetInfoEntity

/**
 * A null card hashes as 0, so with fleet hash F and flag hash P the result is F*961 + P.
 */
internal data class FleetCardVisibleState(
    val card: CardEntity?,
    val fleet: FleetInfoEntity,
    val pinCodeVerificationEnabled: Boolean
) : a(0) {
    // Fleet is hashed and printed before the card
    override fun hashCode(): Int =
        (fleet.hashCode() * 31 + (card?.hashCode() ?: 0)) * 31 + pinCodeVerificationEnabled.hashCode()

    override fun toString(): String =
        "Visible(fleet=$fleet, card=$card, pinCodeVerificationEnabled=$pinCodeVerificationEnabled)"
}
