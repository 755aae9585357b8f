/*
 * Data-class dashboard state holding a dollar-point reward model for a NonMsaUser; toString prints
 * it under the shorter NonMsaUser label.
 */
package com.brarilia.brarilia.dashboard.viewmodel.state

import com.brarilia.brarilia.rewards.model.DollarPointRewardProgramUiModel

data class NonMsaUserState(
    @JvmField val dollarPointUiModel: DollarPointRewardProgramUiModel
) : DashboardStateBase() {
    override fun toString(): String = "NonMsaUser(dollarPointUiModel=$dollarPointUiModel)"
}
