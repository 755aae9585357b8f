/*
 * Runs one dashboard action chosen by caseIndex. Case 0 refreshes the points area, 1 refreshes
 * referral tracker visibility, 2 and 3 each turn off a reservation banner, and 4 syncs fleet info.
 * Any other value, negatives included, syncs and then reloads referral status. Each branch only
 * calls the view model or its use cases in sequence and ignores the scope.
 */
package com.brarilia.brarilia.dashboard.viewmodel

import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardLoadingState
import com.brarilia.brarilia.dashboard.viewmodel.state.IdleState
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one of the dashboard's coroutine actions, selected by [caseIndex].
 */
class DashboardActionLambda(val caseIndex: Int, val viewModel: DashboardViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                // With rewards on, points are loaded and the action stops without checking the
                // spending report. With rewards off and the report available, the loading state is
                // posted and then the report loads. With both off, the loading state is posted
                // twice.
                if (viewModel.isDollarPointRewardsEnabled()) {
                    viewModel.loadRewardPoints()
                    return
                } else {
                    viewModel.pointsLiveData.postValue(DashboardLoadingState)
                }
                if (viewModel.isFleetSpendingReportAvailable()) {
                    viewModel.loadSpendingReport()
                } else {
                    viewModel.pointsLiveData.postValue(DashboardLoadingState)
                }
            }

            1 -> {
                // Its result is discarded, and IdleState follows whatever it returns.
                viewModel.dependencies.updateReferralTrackerVisibilityUseCase.getResult()
                viewModel.referralLiveData.postValue(IdleState)
            }

            2 -> {
                viewModel.dependencies.authRequirementsUseCase.setShouldShowReservationContactSupportBanner(false)
            }

            3 -> {
                viewModel.dependencies.authRequirementsUseCase.setShouldShowReservationTwoFaBanner(false)
            }

            4 -> {
                viewModel.syncFleetInfo()
            }

            else -> {
                viewModel.dependencies.syncReferralTrackerStatusUseCase.getResult()
                viewModel.loadReferralStatus()
            }
        }
    }
}
