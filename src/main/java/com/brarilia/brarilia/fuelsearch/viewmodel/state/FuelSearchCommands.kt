package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel
import com.brarilia.brarilia.maps.model.RoutePolylineUiModel
import com.brarilia.brarilia.route.model.RouteSettings
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.weighstations.model.WeighStationUiModel

/**
 * A selection was cleared: the field shows nothing selected.
 */
object ClearSearchState : FuelSearchCommand() {
    override fun toString(): String = "ClearSearchState"
}

/**
 * A search started; its results follow.
 */
object LoadingSignal : FuelSearchAction() {
    override fun toString(): String = "LoadingSignal"
}

object InvitationOptionAvailable : FuelSearchCommand()

object InvitationOptionUnavailable : FuelSearchCommand()

/**
 * A list arrived: truck stops, places or weigh stations.
 */
data class ListFetched(val items: List<*>) : FuelSearchCommand()

/**
 * What the map draws: the selected place, if any, and the stops and weigh stations around it.
 */
data class DisplayMapContent(
    val placeUiModel: PlaceUiModel?,
    val truckStops: List<PlaceUiModel>,
    val weighStations: List<WeighStationUiModel> = emptyList(),
) : FuelSearchCommand()

/**
 * A search is running (true) or has finished (false).
 */
data class Loading(val enabled: Boolean) : FuelSearchCommand()

/**
 * The route found for the route settings with the truck stops along it; a null route when the
 * search failed.
 */
data class RouteFound(
    val route: RoutePolylineUiModel?,
    val truckStops: List<TruckStopMinimalUiModel>,
    val routeFilterOptions: RouteSettings,
) : FuelSearchCommand()
