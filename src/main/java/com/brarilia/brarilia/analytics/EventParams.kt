/*
 * Turns navigation steps, route stops, map modes and parking statuses into the attribute maps and
 * string labels that analytics events carry.
 */
package com.brarilia.brarilia.analytics

import com.brarilia.brarilia.domain.parking.entity.ParkingStatus
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.turnbyturnnavigation.model.StepInstructionModel

/**
 * A null model still yields all four keys, each holding the string "null", because toString runs
 * on the null-safe result.
 */
fun stepInstructionParams(model: StepInstructionModel?): Map<String, Any?> {
    return mapOf(
        "maneuver" to model?.maneuver.toString(),
        "start_location" to model?.startLocation.toString(),
        "end_location" to model?.endLocation.toString(),
        "banner_instructions" to model?.instructions.toString()
    )
}

/**
 * A null stop gives an empty map; otherwise category is the runtime class's simple name, so each
 * subclass reports its own.
 */
fun routeStopParams(routeStopModel: RouteStopModel?): Map<String, Any?> {
   return routeStopModel?.let {
        mapOf(
            "category" to routeStopModel::class.java.simpleName,
            "coordinate" to routeStopModel.getLatLng().toString(),
            "title" to routeStopModel.name.toString(),
            "id" to routeStopModel.id,
        )
    } ?: mapOf()
}

/**
 * No else branch, so a new MapModeState member breaks compilation here and in the two mappers
 * below until it is mapped.
 */
fun mapModeAnalyticsName(mapModeState: MapModeState): String = when (mapModeState) {
    MapModeState.Fuel -> "fuel"
    MapModeState.Parking -> "park"
    MapModeState.WeighStation -> "weigh"
}

fun MapModeState.mapModeDisplayName(): String = when (this) {
    MapModeState.Fuel -> "fuel map"
    MapModeState.Parking -> "parking map"
    MapModeState.WeighStation -> "weigh map"
}

fun parkingStatusLabel(status: ParkingStatus): String = when (status) {
    ParkingStatus.A_LOT -> "a lot"
    ParkingStatus.SOME -> "some"
    ParkingStatus.FULL -> "full"
    ParkingStatus.NO_DATA -> "no data"
}
