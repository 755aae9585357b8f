/*
 * Saves a list of route stops as a route search through the use cases of the owning
 * RouteSearchViewModel, and is run by calling the instance. When the first current location stop
 * has no details, it first looks them up from the stop's coordinates and swaps in a stop with
 * those details. It then maps each stop to a stop entity, drops stops it can't map, and joins the
 * entity ids into the search id. The search is saved only when at least one stop remains.
 */
package com.brarilia.brarilia.route.viewmodel

import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.routes.entity.RouteSearchEntity
import com.brarilia.brarilia.domain.routes.entity.RouteStopEntity
import com.brarilia.brarilia.route.model.RouteStopModel

internal class RouteSearchSaveRoutine(
    private val routeStops: List<RouteStopModel>,
    private val owner: RouteSearchViewModel
) {
    suspend operator fun invoke() {
        // No current location stop gives -1, and getOrNull(-1) returns null, so the lookup is
        // skipped.
        val currentLocationIndex = routeStops.indexOfFirst { it is RouteStopModel.MyLocation }
        var updatedRouteStops = routeStops
        // Fill in the details of the current location before saving, if they are missing
        updatedRouteStops.getOrNull(currentLocationIndex)
            ?.takeIf { it is RouteStopModel.MyLocation }
            ?.let { it as RouteStopModel.MyLocation }
            ?.takeIf { it.location.details == null }
            ?.also { locationModel ->
                val currentLocationDetails = owner.getLocationDetailsUseCase
                    .getResult(params = locationModel.location.coordinates)
                    .dataOrNull ?: return
                // Works on a copy, so the list passed in is left unchanged.
                val updatedStops = updatedRouteStops.toMutableList()
                updatedStops[currentLocationIndex] = RouteStopModel.MyLocation(
                    id = locationModel.id,
                    name = locationModel.name,
                    location = locationModel.location.copy(
                        details = currentLocationDetails
                    )
                )
                updatedRouteStops = updatedStops
            }

        val builder = StringBuilder()
        val dto = updatedRouteStops
            .map {
                when (it) {
                    is RouteStopModel.MyLocation -> {
                        // The current location is saved as a city place, with an empty name when
                        // it has no city.
                        RouteStopEntity.Place(
                            place = PlaceEntity(
                                id = it.location.id(),
                                name = it.location.city() ?: "",
                                location = it.location.coordinates,
                                type = PlaceEntity.Type.CITY
                            )
                        )
                    }

                    is RouteStopModel.Place -> {
                        RouteStopEntity.Place(place = it.place)
                    }

                    is RouteStopModel.TruckStop -> {
                        RouteStopEntity.TruckStop(truckStop = it.truckStop.entity)
                    }

                    else -> {
                        // Any other kind of stop is dropped from the saved search.
                        null
                    }
                }
            }
            .filterNotNull()
            .apply { forEach { builder.append(it.id) } }
        if (dto.isNotEmpty()) {
            // Saved only here, after mapping, with the current wall clock time in milliseconds as
            // its creation time.
            owner.saveRouteSearchUseCase.getResult(
                params = RouteSearchEntity(
                    id = builder.toString(),
                    stops = dto,
                    createdAt = System.currentTimeMillis()
                )
            )
        }
    }
}
