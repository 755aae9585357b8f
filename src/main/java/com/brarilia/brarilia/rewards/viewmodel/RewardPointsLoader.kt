/*
 * Fetches the reward points balance and publishes it into the view model's rewardPointsState flow.
 * It first publishes a loading state and then calls the points use case. On success it asks the
 * spend-account use case whether the user is an MSA user, and wraps the same UI model in
 * MsaUserState or NonMsaUserState to match. Any non-success result resets the flow to
 * DashboardLoadingState.
 */
package com.brarilia.brarilia.rewards.viewmodel

import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardLoadingState
import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardUiStateLoading
import com.brarilia.brarilia.dashboard.viewmodel.state.MsaUserState
import com.brarilia.brarilia.dashboard.viewmodel.state.NonMsaUserState
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.rewards.model.DollarPointRewardProgramUiModel

class RewardPointsLoader(
    private val viewModel: RewardsViewModel
) {

    suspend operator fun invoke() {
        viewModel.rewardPointsState.value = DashboardUiStateLoading
        val result = viewModel.getRewardPointsUseCase.getResult()

        when (result) {
            is Result.Success -> {
                val points = result.data
                val uiModel = DollarPointRewardProgramUiModel(points)
                // This is only checked after points succeed, so a failed points call never reaches
                // this second use case.
                val isMsaUser = viewModel.isSpendAccountUserUseCase.getResult()
                viewModel.rewardPointsState.value = if (isMsaUser.isDataTrue()) {
                    MsaUserState(uiModel)
                } else {
                    NonMsaUserState(uiModel)
                }
            }
            else -> {
                viewModel.rewardPointsState.value = DashboardLoadingState
            }
        }
    }
}
