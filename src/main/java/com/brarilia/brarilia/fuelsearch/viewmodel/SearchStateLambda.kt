/*
 * Runs a text search in two stages, each posted to placesLoading. It posts a loading state, then
 * searches truck stops by text near the current location and posts found or none. It then searches
 * places by text, with one retry, and stores both lists in searchResults. After a 500 ms pause it
 * posts an error, none or found state for the places.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel

import com.brarilia.brarilia.fuelsearch.viewmodel.state.ErrorVisibleState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.NoSearchedTruckStops
import com.brarilia.brarilia.fuelsearch.viewmodel.state.PlacesSearchLoading
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchedPlacesFound
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchOrigin
import com.brarilia.brarilia.fuelsearch.viewmodel.state.NoSearchedPlaces
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchedTruckStopsFound
import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel
import kotlinx.coroutines.delay

suspend fun FindFuelViewModel.SearchStateLambda(
    origin: SearchOrigin,
    favoritesTerm: String?,
    term: String,
    searchTerm: String?
) {
    placesLoading.postValue(
        PlacesSearchLoading(isOriginOrLocation(origin))
    )

    val location = fetchCurrentLocation()
    // A null or blank favoritesTerm gives an empty level list. A null location is passed through
    // unchanged.
    val fetchNearby = searchTruckStopsByText(
        query = term,
        location = location,
        supportedLevels = favoritesTerm?.takeUnless { it.isBlank() }?.let { listOf(it) } ?: run { emptyList() }
    )

    // An empty result posts NoSearchedTruckStops instead of SearchedTruckStopsFound.
    fetchNearby.takeUnless { it.isEmpty() }?.let { truckStopSearch ->
        placesLoading.postValue(
            SearchedTruckStopsFound(
                truckStopSearch,
                isOriginOrLocation(origin)
            )
        )
    } ?: run {
        placesLoading.postValue(NoSearchedTruckStops(isOriginOrLocation(origin)))
    }

    // A null result counts as a failed search, as opposed to an empty list. It is a var so that
    // the retry can replace it.
    var lastResults = searchPlacesByText(
        query = term,
        supportedLevels = searchTerm?.takeUnless { it.isBlank() }?.let { listOf(it) } ?: run { emptyList() }
    )

    // A failed place search is retried once
    lastResults ?: run {
        lastResults = searchPlacesByText(
            query = term,
            supportedLevels = searchTerm?.takeUnless { it.isBlank() }?.let { listOf(it) } ?: run { emptyList() }
        )
    }
    // The drawer's peek height reads the combined results.
    searchResults = arrayListOf<PlaceUiModel>().apply {
        addAll(fetchNearby)
        lastResults?.let { addAll(it) }
    }
    delay(500)

    when {
        // Null remains only if both attempts failed. This branch must come before isNullOrEmpty,
        // which also matches null and would otherwise show a failure as "no places".
        lastResults == null -> {
            placesLoading.postValue(ErrorVisibleState(isOriginOrLocation(origin)))
        }
        lastResults.isNullOrEmpty() -> {
            placesLoading.postValue(NoSearchedPlaces(isOriginOrLocation(origin)))
        }
        else -> {
            placesLoading.postValue(
                SearchedPlacesFound(
                    lastResults.orEmpty(),
                    isOriginOrLocation(origin)
                )
            )
        }
    }
}
