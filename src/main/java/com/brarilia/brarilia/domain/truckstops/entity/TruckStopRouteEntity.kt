/*
 * Pairs the truck stops along a route with its polyline.
 */
package com.brarilia.brarilia.domain.truckstops.entity

data class TruckStopRouteEntity(
    val truckStops: List<TruckStopMinimalEntity>,
    val polyline: PolyLineEntity,
)
