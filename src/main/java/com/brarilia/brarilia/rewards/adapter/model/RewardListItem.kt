/*
 * Wraps one reward UI model so it can appear as a rewards list row.
 */
package com.brarilia.brarilia.rewards.adapter.model

import com.brarilia.brarilia.rewards.model.RewardUIModel

class RewardListItem(val reward: RewardUIModel) : RewardRowModel()
