/*
 * State holding a batch of rewards to add after the rows shown.
 */
package com.brarilia.brarilia.rewards.adapter

import com.facebook.appevents.internal.d
import com.brarilia.brarilia.rewards.model.RewardUIModel

class RewardsAppendedState(val rewards: ArrayList<RewardUIModel>): d()
