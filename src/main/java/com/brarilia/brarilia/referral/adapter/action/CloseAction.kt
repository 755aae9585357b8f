package com.brarilia.brarilia.referral.adapter.action

/** The back button: the referral screen closes. */
object CloseAction : ReferralAdapterAction()
