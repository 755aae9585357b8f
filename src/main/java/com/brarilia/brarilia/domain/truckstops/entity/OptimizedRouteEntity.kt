/*
 * Describes a computed route of a given type, with its cost, timing and ordered stops.
 * truckStops() builds its list by asking each stop to attach its prices and order to its details,
 * and skips any stop that has no details.
 */
package com.brarilia.brarilia.domain.truckstops.entity

import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import java.time.Duration

data class OptimizedRouteEntity(
    val title: String,
    val type: Type,
    val cost: Double = 0.0,
    val savings: Double = 0.0,
    val duration: Duration,
    val milesFromLastStopToDestination: Double,
    val stops: List<RouteStopEntity>,
    val polyline: List<PointEntity>
) {
    fun id() = type.name
    
    fun truckStops(): List<TruckStopMinimalEntity> = stops.mapNotNull { it.truckStop() }

    enum class Type {
        COST_SAVER,
        TIME_SAVER
    }

    data class RouteStopEntity(
        val id: String,
        val order: Int,
        val milesCovered: Double? = null,
        val category: Category? = null,
        val stopDetails: TruckStopMinimalEntity? = null,
        val stopPrices: TruckStopDynamicDataEntity? = null
    ) {
        enum class Category {
            TRUCK_STOP
        }

        /**
         * This changes the stopDetails object in place rather than copying it, so calling it again
         * reapplies the same values.
         */
        fun truckStop() : TruckStopMinimalEntity? = stopDetails?.also {
            it.dynamicData = stopPrices
            it.ordinal = order
        }
    }
}
