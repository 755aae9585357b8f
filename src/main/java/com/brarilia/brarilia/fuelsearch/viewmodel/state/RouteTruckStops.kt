/*
 * Action holding a route polyline with two truck stop collections: typed UI models in a mutable
 * ArrayList and an untyped list.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.maps.model.RoutePolylineUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

class RouteTruckStops(val route: RoutePolylineUiModel, val truckStopModels: ArrayList<TruckStopMinimalUiModel>, val truckStops: List<*>): FuelSearchAction()
