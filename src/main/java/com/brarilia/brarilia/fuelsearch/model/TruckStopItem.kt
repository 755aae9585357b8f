/*
 * Filter list row for a truck stop with its optional route stop, labelled by id.
 */
package com.brarilia.brarilia.fuelsearch.model

import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

data class TruckStopItem(
    val id: String,
    val truckStop: TruckStopMinimalUiModel,
    val routeStopModel: RouteStopModel.TruckStop?,
) : FilterItem() {
    override fun getLabel(): String = id

    override fun toString(): String =
        "TruckStop(id=$id, truckStop=$truckStop, routeStopModel=$routeStopModel)"
}
