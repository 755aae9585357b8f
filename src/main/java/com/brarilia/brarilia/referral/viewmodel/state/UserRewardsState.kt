/*
 * Rewards result: Success holds inviteCode and earns; Error is a singleton object with no data.
 */
package com.brarilia.brarilia.referral.viewmodel.state

sealed class UserRewardsState {
    class Success(val inviteCode: String,
                  val earns: Int) : UserRewardsState()

    object Error : UserRewardsState()
}
