package com.brarilia.brarilia.rewards.viewmodel.state

/**
 * Element type is unchecked, so readers must cast each reward.
 */
class RewardListState(val rewards: ArrayList<*>) : RewardsState()
