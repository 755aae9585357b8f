package com.brarilia.brarilia.domain.truckstops.entity

/**
 * Domain entity representing a trucking route.
 *
 * @property truckStops The list of truck stops available along the route.
 * @property prices The price data of the truck stops.
 * @property polyline The polyline representing the route path.
 */
data class RouteEntity(
    val truckStops: List<TruckStopMinimalEntity>,
    val prices: List<TruckStopDynamicDataEntity>,
    val polyline: PolyLineEntity
)
