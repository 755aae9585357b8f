/*
 * State holding the full rewards list that replaces every row.
 */
package com.brarilia.brarilia.rewards.adapter

import com.facebook.appevents.internal.d
import com.brarilia.brarilia.rewards.model.RewardUIModel

class RewardsLoadedState(val rewards: ArrayList<RewardUIModel>): d()
