package com.brarilia.brarilia.referral.model

/** How far the driver's referrals went in the referral bonus tracker: none, the first three rewards, or all. */
enum class ReferralBonusTier {
    NONE,
    FIRST,
    SECOND,
    THIRD,
    ALL_COMPLETED,
}
