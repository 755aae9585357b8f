/*
 * Refreshes the points balance for the redeem screen and, when isStillLoading is true, chains a
 * background load of redemption options. It publishes a loading state, fetches points, and on
 * success publishes SuccessState carrying the flag. It then stores the program id on the view
 * model, where the options job reads it. If either call fails, the matching flow gets
 * DashboardLoadingState.
 */
package com.brarilia.brarilia.rewards.viewmodel

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardLoadingState
import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardUiStateLoading
import com.brarilia.brarilia.dashboard.viewmodel.state.RedemptionOptionsLoadedState
import com.brarilia.brarilia.dashboard.viewmodel.state.SuccessState
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.rewards.model.DollarPointRewardProgramUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RewardPointsRefresher(
    private val viewModel: RewardsViewModel,
    private val isStillLoading: Boolean
) {
    suspend operator fun invoke() {
        viewModel.rewardPointsState.value = DashboardUiStateLoading
        val result = viewModel.getRewardPointsUseCase.getResult()

        when (result) {
            is Result.Success -> {
                val points = result.data
                viewModel.rewardPointsState.value = SuccessState(DollarPointRewardProgramUiModel(points), isStillLoading)
                // A null program id falls back to 0, which is also the view model's initial value.
                // This assignment must come before the launch below, because the job reads the
                // field rather than a local copy.
                viewModel.rewardProgramId = points.rewardProgramId ?: 0
                if (isStillLoading) {
                    // The balance is captured in a local, so the options state is paired with the
                    // balance from this fetch.
                    val pointsBalance = points.pointsBalance
                    viewModel.launchJob(
                        "loadRedemptionOptions",
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.redemptionOptionsState.value = DashboardUiStateLoading
                            val redemptionOptionsResult =
                                viewModel.getRedemptionOptionsUseCase.getResult(viewModel.rewardProgramId)
                            if (redemptionOptionsResult is Result.Success) {
                                viewModel.redemptionOptionsState.value = RedemptionOptionsLoadedState(
                                    redemptionOptionsResult.data,
                                    pointsBalance
                                )
                            } else {
                                viewModel.redemptionOptionsState.value = DashboardLoadingState
                            }
                        }
                    )
                }
            }
            else -> {
                viewModel.rewardPointsState.value = DashboardLoadingState
            }
        }
    }
}
