/*
 * Wraps one invitation entity as a referral list row.
 */
package com.brarilia.brarilia.referral.adapter.model

import com.brarilia.brarilia.domain.invitation.entity.InvitationEntity

/**
 * Item contains information about an invitation
 */
data class InvitationItem(
        val invitation: InvitationEntity
) : ReferralAdapterModel() {

    override fun equals(other: Any?): Boolean {
        // Two rows are equal only when their wrapped invitations are equal, which the list diff
        // relies on.
        return other is InvitationItem && other.invitation == invitation
    }

}
