/*
 * Sorts truck stops: stops with a positive price come first, then by distance from origin, then by
 * selling price.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity

import kotlin.comparisons.compareByDescending
import kotlin.comparisons.thenBy

object TruckStopsSorterDelegate {
    fun sort(data: List<TruckStopEntity>): List<TruckStopEntity> {
        // Sorting descending on the boolean puts true first, so stops with a null or zero price go
        // to the end.
        return data.toMutableList().sortedWith(
            compareByDescending<TruckStopEntity> { it.sellingPrice != null && it.sellingPrice!! > 0.0 }
                .thenBy { it.distanceFromOrigin }
                .thenBy { it.sellingPrice }
        )
    }
}
