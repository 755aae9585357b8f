package com.brarilia.brarilia.rewards.viewmodel

import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardLoadingState
import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardStateBase
import com.brarilia.brarilia.domain.rewards.usecase.GetRedemptionOptionsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetRewardPointsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.RedeemPointsRewardsUseCase
import com.brarilia.brarilia.domain.session.usecase.IsSpendAccountUserUseCase
import kotlinx.coroutines.flow.MutableStateFlow

class RewardsViewModel(
    val getRewardPointsUseCase: GetRewardPointsUseCase,
    val redeemPointsRewardsUseCase: RedeemPointsRewardsUseCase,
    val getRedemptionOptionsUseCase: GetRedemptionOptionsUseCase,
    val isSpendAccountUserUseCase: IsSpendAccountUserUseCase
) : JobsViewModel() {

    /**
     * Stays 0 until a points fetch succeeds, and is 0 when the program has no id.
     */
    var rewardProgramId: Int = 0
    /**
     * Both flows start at DashboardLoadingState; the loader and refresher classes write them
     * directly.
     */
    val rewardPointsState = MutableStateFlow<DashboardStateBase>(DashboardLoadingState)
    val redemptionOptionsState = MutableStateFlow<DashboardStateBase>(DashboardLoadingState)

    /** The points balance, as the dollar-point screen shows it (MSA or not). */
    suspend fun loadRewardProgressData() = RewardPointsLoader(this)()

    /**
     * The points balance for the redeem screen and, unless only the options are being updated, the
     * redemption options with it.
     */
    suspend fun loadRewardsContent(restoreInputs: Boolean, isRedemptionOptionUpdate: Boolean) =
        RewardPointsRefresher(this, !isRedemptionOptionUpdate)()
}
