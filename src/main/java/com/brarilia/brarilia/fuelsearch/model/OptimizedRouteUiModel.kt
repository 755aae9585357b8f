/*
 * Presents an optimized route as a fuel search result: its filters are the route's truck stop
 * entities, its title is the route id, and its bounds are the route polyline.
 */
package com.brarilia.brarilia.fuelsearch.model

import com.brarilia.brarilia.domain.truckstops.entity.OptimizedRouteEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.maps.model.RoutePolylineUiModel

internal data class OptimizedRouteUiModel(
  val id: String,
  val polyline: RoutePolylineUiModel,
  val entities: List<TruckStopMinimalEntity>,
  val type: OptimizedRouteEntity.Type,
  val routeItems: List<Any>
) : FuelSearchResult() {

  override fun getFilters(): List<TruckStopMinimalEntity> = entities

  override fun getTitle(): String = id

  override fun getBounds(): RoutePolylineUiModel = polyline
}
