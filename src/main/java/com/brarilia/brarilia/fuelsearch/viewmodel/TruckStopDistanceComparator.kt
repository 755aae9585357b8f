/*
 * Orders TruckStopUIModel items by their entity's distanceFromOrigin in ascending order, and any
 * other element type fails the cast.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel

import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

class TruckStopDistanceComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val left = o1 as TruckStopUIModel
        val right = o2 as TruckStopUIModel
        return compareValues(left.entity.distanceFromOrigin, right.entity.distanceFromOrigin)
    }
}
