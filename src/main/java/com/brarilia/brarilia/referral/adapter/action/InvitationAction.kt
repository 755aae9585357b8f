package com.brarilia.brarilia.referral.adapter.action

import com.brarilia.brarilia.domain.invitation.entity.InvitationEntity

/**
 * Action carrying an invitation
 */
data class InvitationAction(
        val invitation: InvitationEntity
) : ReferralAdapterAction()
