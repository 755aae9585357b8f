package com.brarilia.brarilia.fuelsearch.viewmodel

import com.brarilia.brarilia.fuelsearch.viewmodel.state.NoNearbyPlaces
import com.brarilia.brarilia.fuelsearch.viewmodel.state.NoNearbyTruckStops
import com.brarilia.brarilia.fuelsearch.viewmodel.state.NearbyPlacesFound
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchOrigin
import com.brarilia.brarilia.fuelsearch.viewmodel.state.NearbyTruckStopsFound
import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel
import kotlinx.coroutines.delay

suspend fun FindFuelViewModel.NearbySearchStateLambda(
    searchTerm: String?,
    origin: SearchOrigin,
    favoritesTerm: String?
) {
    val location = fetchCurrentLocation()
    // This favorites filter is built from searchTerm, and a null or blank value gives an empty
    // list.
    // Without a location there are no stops near it.
    val fetchNearby = location?.let {
        fetchTruckStopsNearRoute(
            point = it,
            supportedLevels = searchTerm?.takeUnless { it.isBlank() }?.let { listOf(it) } ?: run { emptyList() })
    }.orEmpty()

    // No stops near the route posts NoNearbyTruckStops instead.
    fetchNearby.takeUnless { it.isEmpty() }?.let { truckStops ->
        placesLoading.postValue(NearbyTruckStopsFound(truckStops, isOriginOrLocation(origin)))
    } ?: run { placesLoading.postValue(NoNearbyTruckStops(isOriginOrLocation(origin))) }

    val places = fetchSearchedPlaces(
        favoritesTerm?.takeUnless { it.isBlank() }?.let { listOf(it) } ?: run { emptyList()
        }
    )
    // The drawer's peek height reads the combined results.
    searchResults = arrayListOf<PlaceUiModel>().apply {
        addAll(fetchNearby)
        addAll(places)
    }
    // Waits 500 ms after the truck-stop state is posted, before the places outcome.
    delay(500)
    // An empty place list posts NoNearbyPlaces.
    places.takeUnless { it.isEmpty() }?.let { places ->
        placesLoading.postValue(NearbyPlacesFound(places, isOriginOrLocation(origin)))
    } ?: run { placesLoading.postValue(NoNearbyPlaces(isOriginOrLocation(origin))) }
}
