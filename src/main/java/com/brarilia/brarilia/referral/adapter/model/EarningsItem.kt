package com.brarilia.brarilia.referral.adapter.model

/**
 * Item contains information about total referral earnings
 *
 * @param earns        earnings
 * @param inviteCode   user invite code
 * @param showSignUp   when true the invite layout is shown instead of the sign up button
 */
data class EarningsItem(
        val earns: String,
        val cents: String,
        val inviteCode: String,
        val showSignUp: Boolean
) : ReferralAdapterModel() {

    /**
     * Compares every constructor field, so it agrees with the generated hashCode; any change in
     * amount, cents, code or sign-up flag makes items unequal.
     */
    override fun equals(other: Any?): Boolean {
        return other is EarningsItem && other.earns == earns
                && other.cents == cents
                && other.inviteCode == inviteCode
                && other.showSignUp == showSignUp
    }

}
