package com.brarilia.brarilia.referral.adapter.model

/** The row that heads the list of invitations sent. */
object ReferralUiModel : ReferralAdapterModel()
