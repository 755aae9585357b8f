/*
 * Sealed result for rewards info: success carrying the info model, or a failure with no data.
 */
package com.brarilia.brarilia.rewards.viewmodel.state

import com.brarilia.brarilia.rewards.model.RewardsInfoModel

sealed class UseRewardsState {
    class Success(val rewardsInfo: RewardsInfoModel) : UseRewardsState()
    object Failure : UseRewardsState()
}
