package com.brarilia.brarilia.referral.adapter.action

/** Messages: the invitation is shared by text message. */
object AddPhoneAction : ReferralAdapterAction()
