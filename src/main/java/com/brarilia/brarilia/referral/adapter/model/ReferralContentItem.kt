/*
 * Defines the kinds of rows a referral list can show: a main header with earnings, cents, invite
 * code and sign-up flag, a total-earnings row, a single section header, and one row per
 * invitation. A row equals another row of the same kind when all of its fields match.
 */
package com.brarilia.brarilia.referral.adapter.model

import com.brarilia.brarilia.domain.invitation.entity.InvitationEntity

sealed class ReferralContentItem {
    class MainHeaderItem(

        val earns: String,
        val cents: String,
        val inviteCode: String,
        val signedUp: Boolean

    ) : ReferralContentItem() {

        override fun equals(other: Any?): Boolean =
            other is MainHeaderItem
                    && other.earns == earns
                    && other.cents == cents
                    && other.inviteCode == inviteCode
                    && other.signedUp == signedUp
    }

    class TotalEarnsItem(val earns: String) : ReferralContentItem() {

        override fun equals(other: Any?): Boolean =
            other is TotalEarnsItem && other.earns == earns
    }

    /**
     * Because this is an object, every section header is the same instance.
     */
    object SectionHeaderItem : ReferralContentItem() {

        override fun equals(other: Any?): Boolean =
            other is SectionHeaderItem
    }

    class InvitationItem(val invitation: InvitationEntity) : ReferralContentItem() {

        override fun equals(other: Any?): Boolean =
            other is InvitationItem && other.invitation == invitation
    }
}
