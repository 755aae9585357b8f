/*
 * Rewards outcome: Success wraps one UserRewardsModel, and Error carries no detail about the
 * failure.
 */
package com.brarilia.brarilia.dashboard.viewmodel.state

import com.brarilia.brarilia.dashboard.adapter.model.UserRewardsModel

sealed class UserRewardsState {
    class Success(val rewards: UserRewardsModel) : UserRewardsState()
    object Error : UserRewardsState()
}
