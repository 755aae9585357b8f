package com.brarilia.brarilia.fuelsearch.model

import com.brarilia.brarilia.domain.truckstops.entity.OptimizedRouteEntity
import com.brarilia.brarilia.maps.model.RoutePolylineUiModel

internal data class OptimizedRouteUiModel(
  val id: String,
  val polyline: RoutePolylineUiModel,
  val entities: List<FuelCategoryFilterOption>,
  val type: OptimizedRouteEntity.Type,
  val routeItems: ArrayList<RouteItem>
) : FuelSearchResult() {

  /**
   * Filter options, title and bounds all come straight from the constructor values; the route id
   * serves as the title.
   */
  override val filterOptions: List<FuelCategoryFilterOption>
    get() = entities

  override val title: String
    get() = id

  override val bounds: RoutePolylineUiModel
    get() = polyline
}
