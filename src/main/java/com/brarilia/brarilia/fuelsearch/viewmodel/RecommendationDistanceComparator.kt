/*
 * Orders recommendation items by their truck stop's distanceFromOrigin; non-TruckStopItem entries
 * compare as null, which compareValues sorts before any distance.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel

import com.brarilia.brarilia.fuelsearch.adapter.model.RecommendationItemModel

class RecommendationDistanceComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val left = o1 as RecommendationItemModel
        val right = o2 as RecommendationItemModel
        return compareValues((left as? RecommendationItemModel.TruckStopItem)?.truckStop?.entity?.distanceFromOrigin,
            (right as? RecommendationItemModel.TruckStopItem)?.truckStop?.entity?.distanceFromOrigin)
    }
}
