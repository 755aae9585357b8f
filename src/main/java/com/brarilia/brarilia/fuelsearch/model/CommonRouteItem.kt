package com.brarilia.brarilia.fuelsearch.model

import com.brarilia.brarilia.maps.model.RoutePolylineUiModel

data class CommonRouteItem(
    val id: String = "all truck stops",
    val polyline: RoutePolylineUiModel,
    val entities: List<TruckStopEntity>,
    val truckStops: ArrayList<TruckStopPointUiModel>
) : FuelSearchResult() {
    /**
     * The title matches the default id text. filters exposes entities, and bounds exposes the
     * polyline.
     */
    override val title = "all truck stops"
    override val filters = entities
    override val bounds = polyline

    override fun toString(): String =
        "CommonRouteUiModel(id=$id, polyline=$polyline, entities=$entities, truckStops=$truckStops)"
}
