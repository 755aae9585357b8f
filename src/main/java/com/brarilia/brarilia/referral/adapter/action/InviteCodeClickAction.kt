package com.brarilia.brarilia.referral.adapter.action

/**
 * Action carrying an invite code
 */
data class InviteCodeClickAction(
        val inviteCode: String
) : ReferralAdapterAction()
