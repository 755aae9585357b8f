/*
 * Data-class dashboard state holding a dollar-point reward model plus a flag telling whether
 * loading is still in progress; toString labels it Success.
 */
package com.brarilia.brarilia.dashboard.viewmodel.state

import com.brarilia.brarilia.rewards.model.DollarPointRewardProgramUiModel

data class SuccessState(
    @JvmField val dollarPointUiModel: DollarPointRewardProgramUiModel,
    @JvmField val isStillLoading: Boolean
) : DashboardStateBase() {
    override fun toString(): String =
        "Success(dollarPointUiModel=$dollarPointUiModel, isStillLoading=$isStillLoading)"
}
