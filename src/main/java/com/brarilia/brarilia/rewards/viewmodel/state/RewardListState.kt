package com.brarilia.brarilia.rewards.viewmodel.state

import com.brarilia.brarilia.rewards.model.RewardUIModel

/**
 * One page of rewards, ready to show.
 */
class RewardListState(val rewards: ArrayList<RewardUIModel>) : RewardsState()
