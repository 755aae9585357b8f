package com.brarilia.brarilia.referral.adapter.action

/**
 * Action carrying an invite code
 */
data class InviteCodeAction(
        val inviteCode: String
) : ReferralAdapterAction()
