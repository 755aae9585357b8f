/*
 * Sealed states for the rewards list: loading, empty, loaded reward models, or failure with a
 * message.
 */
package com.brarilia.brarilia.rewards.viewmodel.state

import com.brarilia.brarilia.rewards.model.RewardUIModel

sealed class RewardsState {
    class Loading(val refreshingData: Boolean) : RewardsState()
    class Empty(val initialLoad: Boolean) : RewardsState()
    class Success(val rewards: List<RewardUIModel>) : RewardsState()
    class Failure(val message: String) : RewardsState()
}
