package com.brarilia.brarilia.referral.adapter.action

/** E-mail: the invitation is shared by e-mail. */
object AddEmailAction : ReferralAdapterAction()
