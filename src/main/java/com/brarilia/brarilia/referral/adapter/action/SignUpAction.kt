package com.brarilia.brarilia.referral.adapter.action

/** Sign up: a guest creates an account to get an invite code. */
object SignUpAction : ReferralAdapterAction()
