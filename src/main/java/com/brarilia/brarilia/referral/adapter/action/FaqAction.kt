package com.brarilia.brarilia.referral.adapter.action

/** Learn more: the referral program's questions and answers open. */
object FaqAction : ReferralAdapterAction()
