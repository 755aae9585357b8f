/*
 * Data-class dashboard state holding the loaded redemption options together with the available
 * point count; toString labels it RedemptionOptionsLoaded.
 */
package com.brarilia.brarilia.dashboard.viewmodel.state

import com.brarilia.brarilia.domain.rewards.entity.RedemptionOption

data class RedemptionOptionsLoadedState(
    @JvmField val options: List<RedemptionOption>,
    @JvmField val availablePoints: Int
) : DashboardStateBase() {
    override fun toString(): String =
        "RedemptionOptionsLoaded(options=$options, availablePoints=$availablePoints)"
}
