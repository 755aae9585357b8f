/*
 * Data-class dashboard state holding a dollar-point reward model for an MsaUser; toString prints
 * it under the shorter MsaUser label.
 */
package com.brarilia.brarilia.dashboard.viewmodel.state

import com.brarilia.brarilia.rewards.model.DollarPointRewardProgramUiModel

data class MsaUserState(
    @JvmField val dollarPointUiModel: DollarPointRewardProgramUiModel
) : DashboardStateBase() {
    override fun toString(): String = "MsaUser(dollarPointUiModel=$dollarPointUiModel)"
}
