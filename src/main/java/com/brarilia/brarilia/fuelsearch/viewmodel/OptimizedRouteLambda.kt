/*
 * Runs a fuel-optimized route search for the given route settings and publishes the outcome on the
 * view model's fields. Stops without a location are dropped, and if fewer than two points remain
 * the run ends with NotEnoughStops. Otherwise the earlier results are cleared and the
 * optimized-route use case runs. Each returned route becomes a tab option, a list of plan items
 * and a map polyline, stored by tab label in fuelStopResultMap, and the first route is posted as
 * selected. When the optimized search gives nothing, a plain route search supplies one route with
 * its truck stops, or ends in FailureState or EmptyResults.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel

import com.brarilia.brarilia.route.mapper.TruckStopMinimalEntityToUiModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.truckstops.entity.OptimizedRouteEntity
import com.brarilia.brarilia.domain.truckstops.entity.RouteEntity
import com.brarilia.brarilia.domain.truckstops.usecase.GetOptimizedRouteParams
import com.brarilia.brarilia.extensions.formatMiles
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import com.brarilia.brarilia.fuelsearch.model.AllTruckStopsFilter
import com.brarilia.brarilia.fuelsearch.model.CommonRouteItem
import com.brarilia.brarilia.fuelsearch.model.FilterOption
import com.brarilia.brarilia.fuelsearch.model.HeaderItem
import com.brarilia.brarilia.fuelsearch.model.IconType
import com.brarilia.brarilia.fuelsearch.model.IntervalItem
import com.brarilia.brarilia.fuelsearch.model.LocationItem
import com.brarilia.brarilia.fuelsearch.model.OptimizedItem
import com.brarilia.brarilia.fuelsearch.model.OptimizedRouteUiModel
import com.brarilia.brarilia.fuelsearch.model.TitleItem
import com.brarilia.brarilia.fuelsearch.model.TruckStopItem
import com.brarilia.brarilia.fuelsearch.view.IconModel
import com.brarilia.brarilia.fuelsearch.view.IconShape
import com.brarilia.brarilia.fuelsearch.viewmodel.state.EmptyResults
import com.brarilia.brarilia.fuelsearch.viewmodel.state.FailureState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.NotEnoughStops
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchReset
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SucceedSearch
import com.brarilia.brarilia.maps.mapper.PointEntityToLatLngMapper
import com.brarilia.brarilia.maps.model.RoutePolylineUiModel
import com.brarilia.brarilia.route.model.RouteSettings
import com.brarilia.brarilia.route.model.RouteStopModel

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Holds the settings for one search. Each invoke call repeats the whole search and overwrites the
 * route state kept on the view model.
 */
class OptimizedRouteLambda(
    private val routeSettings: RouteSettings,
    private val viewModel: FindFuelViewModel
) {

    suspend operator fun invoke() {
        with(viewModel.dependencies) {
            // Stops without a known location are skipped. For example, three stops where one has
            // no location give two points, and the search still runs.
            val routePoints = routeSettings.stops.mapNotNull { it.getLocation() }
            // At least two located points are needed. With fewer, only NotEnoughStops is posted
            // and no other view model state is touched.
            if (routePoints.isEmpty() || routePoints.size < 2) {
                viewModel.routeResult.postValue(NotEnoughStops)
                return
            }
            // The route description is published before the search starts, so the screen can show
            // what is being searched while the suspending call runs.
            viewModel.pickedPlace.postValue(
                    FindFuelFragmentViewState.OptimizedRouteSearch(routeDescriptionMapper.mapFrom(routeSettings))
            )
            // SearchReset and the cleared fields drop any earlier search's results before the new
            // one is stored. The settings are recorded first, so later reads of
            // viewModel.routeSettings refer to this search.
            viewModel.routeResult.postValue(SearchReset)
            viewModel.fuelStopResultMap = null
            viewModel.pendingRoute = null
            viewModel.routeSettings = routeSettings
            val optimizedRouteResult = searchOptimizedRouteUseCase.getResult(GetOptimizedRouteParams(
                    stops = routePoints,
                    routePreferences = routeSettings.preferences
            ))
            // A failed result and an empty list both lead to the plain route search in the else
            // branch.
            val optimizedRoutesList = optimizedRouteResult.dataOrNull
            if (optimizedRoutesList != null && optimizedRoutesList.isNotEmpty()) {
                // Missing preferences are logged as "N/D". Amenity and brand lists that join to a
                // blank string are treated as missing too.
                appLoggerImpl.debug("Optimized Route Search Performed", mapOf(
                        "tankSize" to routeSettings.preferences.getTankSizeOrDefault(),
                        "truckMpg" to routeSettings.preferences.getTruckMpgOrDefault(),
                        "hoursOfService" to (routeSettings.preferences.hoursOfService ?: "N/D"),
                        "fuelTankLevel" to (routeSettings.preferences.fuelTankLevel?.name ?: "N/D"),
                        "amenities" to (routeSettings.preferences.amenities?.joinToString()?.ifBlank { null } ?: "N/D"),
                        "truckStopBrands" to (routeSettings.preferences.truckStopBrands?.joinToString()?.ifBlank { null } ?: "N/D"),
                        "routeStops" to routeSettings.stops.map { it.name }.toString()
                ))
                viewModel.truckStopsLoaded = true

                // Filled as a side effect inside mapIndexed, so it is complete only after the
                // mapping ends.
                val optimizedRouteIdToUiModel = mutableMapOf<String, OptimizedRouteUiModel>()
                val uiItems = mutableListOf<FilterOption>()
                // The route at index 0 is marked defaultSelected, which matches the route picked
                // later with getOrNull(0).
                val optimizedRouteUiModels = optimizedRoutesList.mapIndexed { index, optimizedRouteEntity ->
                    val option = OptimizedItem(
                            id = optimizedRouteEntity.id(),
                            defaultSelected = index == 0,
                            stopsCount = optimizedRouteEntity.truckStops().size,
                            title = optimizedRouteEntity.title,
                            type = optimizedRouteEntity.type
                    )
                    uiItems += option
                    val appContext = applicationContextHolder.applicationContext
                    val truckStops = optimizedRouteEntity.truckStops()
                    // These collect icons across every truck stop of this one route and feed the
                    // HeaderItem built below.
                    val truckStopsBrandsIcons = mutableSetOf<IconModel>()
                    val amenitiesIcons = mutableSetOf<IconModel>()
                    // Each truck-stop entry that has a truck stop expands to an optional
                    // IntervalItem followed by a TruckStopItem. Every other stop category
                    // contributes nothing to the plan list.
                    val composerRouteStops = optimizedRouteEntity.stops.flatMap { routeStop ->
                        val maybeTruckStop = routeStop.truckStop()
                        val itemId = routeStop.id
                        if (routeStop.category == OptimizedRouteEntity.RouteStopEntity.Category.TRUCK_STOP
                                && maybeTruckStop != null) {
                            buildList<Any> {
                                // The interval row appears only when milesCovered is present. Its
                                // id is prefixed with "interval-" so it cannot share the truck
                                // stop item's id.
                                routeStop.milesCovered?.let { milesCovered ->
                                    this += IntervalItem(
                                            id = "interval-$itemId",
                                            distance = milesCovered.toDouble().formatMiles(appContext)
                                    )
                                }

                                // A missing pin URL becomes an empty string, and the placeholder
                                // drawable stands in for the image.
                                truckStopsBrandsIcons += IconModel(
                                        iconUrl = maybeTruckStop.smallBrandedPinUrl ?: "",
                                        placeholder = R.drawable.ic_pump_s,
                                        shape = IconShape.CIRCULAR
                                )
                                maybeTruckStop.amenities?.forEach { amenity ->
                                    amenitiesIcons += IconModel(
                                            iconUrl = amenity.icon ?: "",
                                            placeholder = R.drawable.ic_muddy_loader,
                                            shape = IconShape.NORMAL
                                    )
                                }

                                this += TruckStopItem(
                                        id = "truck-stop-$itemId",
                                        truckStop = TruckStopMinimalEntityToUiModel.mapFrom(maybeTruckStop),
                                        routeStopModel = RouteStopModel.TruckStop(TruckStopMinimalEntityToUiModel.mapFrom(maybeTruckStop))
                                )
                            }
                        } else {
                            emptyList()
                        }
                    }

                    // The plan list order is header, title, origin, the truck stops with their
                    // intervals, the final interval, then the destination.
                    val uiModelsCollection = mutableListOf<Any>().apply {
                        add(HeaderItem(
                                amenities = amenitiesIcons.toList(),
                                numberOfFillUps = truckStops.size.toString(),
                                cost = NumberFormat.getCurrencyInstance(Locale.US).run {
                                    this as DecimalFormat
                                    isParseBigDecimal = true
                                    optimizedRouteEntity.cost.let { format(it) }
                                },
                                truckStopBrands = if (truckStopsBrandsIcons.size >= 2) truckStopsBrandsIcons.toList() else emptyList()
                        ))
                        add(TitleItem(title = appContext.getString(R.string.title_route_plan)))
                        // The origin and destination rows use the first and last configured stops.
                        // These are non-null here, because at least two located points were
                        // required.
                        add(LocationItem(
                                id = "current-location",
                                name = appContext.getString(R.string.title_starting_location),
                                type = IconType.ORIGIN,
                                routeStopModel = routeSettings.stops.firstOrNull()
                        ))
                        addAll(composerRouteStops)
                        // This last interval uses the distance from the final stop to the
                        // destination.
                        add(IntervalItem(
                                id = "interval-destination",
                                distance = optimizedRouteEntity.milesFromLastStopToDestination.formatMiles(appContext)
                        ))
                        add(LocationItem(
                                id = "destination-location",
                                name = appContext.getString(R.string.title_destination),
                                type = IconType.DESTINATION,
                                routeStopModel = routeSettings.stops.lastOrNull()
                        ))
                    }
                    // Markers for every route stop that has a known point
                    val markers = routeSettings.stops.mapNotNull { routeStop ->
                        routeStop.getLocation()?.let { MarkerOptions().position(PointEntityToLatLngMapper.mapFrom(it)) }
                    }
                    val polylineOptions = PolylineOptions()
                    // Points are added in the entity's order, so the line is drawn along the
                    // route's sequence.
                    optimizedRouteEntity.polyline.forEach { polylineOptions.add(LatLng(it.latitude, it.longitude)) }
                    val mapRouteUiModel = RoutePolylineUiModel(markers, polylineOptions)
                    // This is the lambda's result, so optimizedRouteUiModels keeps the same order
                    // as the entity list.
                    OptimizedRouteUiModel(
                            id = optimizedRouteEntity.id(),
                            polyline = mapRouteUiModel,
                            entities = truckStops,
                            type = optimizedRouteEntity.type,
                            routeItems = uiModelsCollection
                    ).also {
                        // Routes are keyed by their tab's label (what the route tabs look up), so a
                        // later route with a duplicate id replaces the earlier entry.
                        optimizedRouteIdToUiModel[option.label] = it
                    }
                }

                // The map is stored before anything is posted, so observers reacting to
                // SucceedSearch can look up other route tabs by label.
                viewModel.fuelStopResultMap = optimizedRouteIdToUiModel
                // The all-truck-stops filter is appended after every route option, so it is always
                // the last entry.
                uiItems += AllTruckStopsFilter.ALL
                // Selection is the first route. The list is non-empty at this point, so a
                // SucceedSearch is posted.
                val selectedOptimizedRoute = optimizedRouteUiModels.getOrNull(0)
                selectedOptimizedRoute?.let {
                    viewModel.routeResult.postValue(SucceedSearch(
                            options = uiItems,
                            route = it
                    ))
                }
            } else {
                // Fall back to a plain route search when no optimized route is available
                val commonRouteItem: CommonRouteItem? = (viewModel.searchRoute(routePoints)
                        .dataOrNull as RouteEntity?)
                        ?.let { routeEntity ->
                            val truckStopUiModels = routeEntity.truckStops.map { TruckStopMinimalEntityToUiModel.mapFrom(it) }
                            // Markers come from every located route point, unlike the optimized
                            // branch, which reads them from the stops again.
                            val markers = routePoints.map { MarkerOptions().position(PointEntityToLatLngMapper.mapFrom(it)) }
                            val polylineOptions = PolylineOptions()
                            routeEntity.polyline.coordinates.forEach { polylineOptions.add(LatLng(it.latitude, it.longitude)) }
                            CommonRouteItem(
                                    polyline = RoutePolylineUiModel(markers, polylineOptions),
                                    truckStops = truckStopUiModels,
                                    entities = routeEntity.truckStops
                            )
                        }
                // The flag is lowered here, while the optimized branch sets it to true.
                viewModel.truckStopsLoaded = false
                viewModel.routeResult.postValue(
                        when {
                            // A failed plain search posts FailureState. A route with no truck
                            // stops posts EmptyResults that keeps the polyline and clears the
                            // existing content.
                            commonRouteItem == null -> FailureState
                            // The fixed routeId "all truck stops" identifies the only route this
                            // branch can produce.
                            commonRouteItem.truckStops.isEmpty() -> EmptyResults(
                                    routeId = "all truck stops",
                                    polyline = commonRouteItem.polyline,
                                    removeExistingContent = true
                            )
                            else -> SucceedSearch(
                                    options = listOf(AllTruckStopsFilter.ALL),
                                    route = commonRouteItem
                            )
                        }
                )
            }
        }
    }

}
