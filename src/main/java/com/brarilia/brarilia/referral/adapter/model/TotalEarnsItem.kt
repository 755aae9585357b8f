package com.brarilia.brarilia.referral.adapter.model

/**
 * Item contains information about total referral earnings
 *
 * @param earns total earnings
 */
data class TotalEarnsItem(
        val earns: String
) : ReferralAdapterModel() {

    /**
     * Equal only to another TotalEarnsItem with the same earns string.
     */
    override fun equals(other: Any?): Boolean {
        return other is TotalEarnsItem && other.earns == earns
    }

}
