/*
 * Row kinds for a rewards list: a wrapped reward, a title row and a loading indicator.
 */
package com.brarilia.brarilia.rewards.adapter.model

import com.brarilia.brarilia.rewards.model.RewardUIModel

sealed class RewardListItemModel {
    class RewardItem(val reward: RewardUIModel) : RewardListItemModel()
    object TitleItem : RewardListItemModel()
    object LoadingIndicatorItem : RewardListItemModel()
}
