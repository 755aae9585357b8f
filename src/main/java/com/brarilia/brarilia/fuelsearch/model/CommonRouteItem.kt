/*
 * Presents all truck stops along a route as one search result, with a fixed title, the truck stop
 * entities as filters and the polyline as bounds.
 */
package com.brarilia.brarilia.fuelsearch.model

import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.maps.model.RoutePolylineUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

data class CommonRouteItem(
    val id: String = "all truck stops",
    val polyline: RoutePolylineUiModel,
    val entities: List<TruckStopMinimalEntity>,
    val truckStops: List<TruckStopMinimalUiModel>
) : FuelSearchResult() {
    /**
     * Fixed text, independent of id.
     */
    override fun getTitle() = "all truck stops"
    /**
     * Returns the entities, not the truckStops UI models.
     */
    override fun getFilters() = entities
    override fun getBounds() = polyline

    override fun toString(): String =
        "CommonRouteUiModel(id=$id, polyline=$polyline, entities=$entities, truckStops=$truckStops)"
}
