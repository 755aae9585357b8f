/*
 * Data-class dashboard state holding the redemption option that was redeemed; toString labels it
 * Redeemed.
 */
package com.brarilia.brarilia.dashboard.viewmodel.state

import com.brarilia.brarilia.domain.rewards.entity.RedemptionOption

data class RedeemedState(
    @JvmField val redeemedOption: RedemptionOption
) : DashboardStateBase() {
    override fun toString(): String = "Redeemed(redeemedOption=$redeemedOption)"
}
