package com.brarilia.brarilia.fuelsearch.adapter.model

import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

sealed class RecommendationItemModel {

    /**
     * Either shows recommended truck stop or near by stops based on isNearby value
     */
    class TruckStopItem(val truckStop: TruckStopUIModel, val isNearby: Boolean = false) : RecommendationItemModel()

    /**
     * A singleton: every loading row shares this one instance, so equality is identity.
     */
    object LoadingItem : RecommendationItemModel()

}
