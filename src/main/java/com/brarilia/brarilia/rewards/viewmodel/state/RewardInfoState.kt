/*
 * Event carrying a rewards info model to observers of rewards events.
 */
package com.brarilia.brarilia.rewards.viewmodel.state

import com.brarilia.brarilia.rewards.model.RewardsInfoModel

class RewardInfoState(val rewardsInfo: RewardsInfoModel) : RewardsEvent()
