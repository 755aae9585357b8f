/*
 * Builds rows for a location search and publishes them as a state object through a state flow.
 * `searchLocations` returns a suspend block that reads the current location. For a blank query it
 * lists recent searches; otherwise it searches places by name and groups the matches by type. It
 * then emits a state and launches a truck stop search in the same scope, handing it the rows built
 * so far. The public `state` flow skips the initial null and turns each state into a list of rows.
 * A separate suspend call stores picked places, and the companion maps adapter rows to search
 * results.
 */
package com.brarilia.brarilia.location.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.repository.params.PlaceSearchParams
import com.brarilia.brarilia.domain.geoservices.usecase.GetCurrentLocationUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetRecentSearchedPlacesUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SearchTruckStopsByTextUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetPlaceDetailsByIdUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.SavePlaceSearchUseCase
import com.brarilia.brarilia.location.adapter.Anywhere
import com.brarilia.brarilia.location.adapter.LocationAdapterBase
import com.brarilia.brarilia.location.adapter.MyLocation
import com.brarilia.brarilia.location.adapter.Place
import com.brarilia.brarilia.location.adapter.TruckStop
import com.brarilia.brarilia.location.mapper.PlaceEntityMapper
import com.brarilia.brarilia.location.model.AnywhereModel
import com.brarilia.brarilia.location.model.Header2
import com.brarilia.brarilia.location.model.HeaderType
import com.brarilia.brarilia.location.model.LocationModel
import com.brarilia.brarilia.location.model.LocationSearchResult
import com.brarilia.brarilia.location.model.LocationShortcutOption
import com.brarilia.brarilia.location.model.MyLocationItem
import com.brarilia.brarilia.location.viewmodel.state.EmptyWithLocationShortcutState
import com.brarilia.brarilia.location.viewmodel.state.IdleSearchState
import com.brarilia.brarilia.location.viewmodel.state.LocationUiState
import com.brarilia.brarilia.location.viewmodel.state.NoResultsState
import com.brarilia.brarilia.location.viewmodel.state.ResultsState
import com.brarilia.brarilia.location.viewmodel.state.SearchResultsState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class LocationSearchViewModel(
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    private val searchPlacesByNameUseCase: ComplexUseCase<PlaceSearchParams, List<PlaceEntity>>,
    internal val getPlaceDetailsByIdUseCase: GetPlaceDetailsByIdUseCase,
    internal val searchTruckStopsByTextUseCase: SearchTruckStopsByTextUseCase,
    private val getRecentSearchedPlacesUseCase: GetRecentSearchedPlacesUseCase,
    private val savePlaceSearchUseCase: SavePlaceSearchUseCase,
) : JobsViewModel() {

    /**
     * `GlobalScope` is not cancelled when the view model is cleared, so work launched on it
     * outlives the view model.
     */
    internal val appCoroutineScope: CoroutineScope = GlobalScope

    /**
     * Starts as null so nothing is shown before the first search. `StateFlow` compares by
     * equality, so a state equal to the current one is not delivered again.
     */
    private val _state = MutableStateFlow<LocationUiState?>(null)
    val events = MutableLiveData<Any>()

    /**
     * The rows to show for the latest search state: the results, the lone shortcut, or nothing.
     */
    val state: Flow<List<LocationModel>> = _state.filterNotNull().map { state ->
        when (state) {
            is ResultsState -> state.items.filterIsInstance<LocationModel>()
            is SearchResultsState -> state.results
            is EmptyWithLocationShortcutState -> listOf(state.locationShortcut)
            else -> emptyList()
        }
    }

    /**
     * Keeps a picked place among the recent searches.
     */
    internal suspend fun handlePlaceSelection(place: PlaceEntity) {
        // The returned result is not inspected here.
        savePlaceSearchUseCase.getResult(place)
    }

    /**
     * Returns a block instead of running it, so the caller picks the scope. The truck stop search
     * launched at the end is a child of that scope and is cancelled with it.
     */
    internal fun searchLocations(
        shortcutOption: LocationShortcutOption,
        query: String,
        cityOnly: Boolean,
        excludedLocationIds: List<String>,
    ): suspend CoroutineScope.() -> Unit = {
        val location = getCurrentLocationUseCase.getResult().dataOrNull
        // Shortcut entries by declaration order: anywhere, current location, none
        val shortcutItem: LocationModel? = when (shortcutOption.ordinal) {
            0 -> AnywhereModel
            // If the current location could not be read, this yields null, the same as option 2.
            1 -> location?.let { MyLocationItem(it) }
            2 -> null
            else -> throw NoWhenBranchMatchedException()
        }
        if (query.isBlank()) {
            // With two recent places and option 0, the rows are `AnywhereModel`, the
            // recent-searches header, then the two places. With no recent places the list stays
            // empty and `publishState` falls back to the shortcut alone.
            val results = ArrayList<LocationModel>()
            val recentPlaces = loadRecentPlaces(cityOnly, excludedLocationIds)
            if (recentPlaces.isNotEmpty()) {
                if (shortcutItem != null) {
                    results.add(shortcutItem)
                }
                results.add(Header2(HeaderType.RECENT_SEARCHES))
                results.addAll(recentPlaces)
            }
            publishState(results, shortcutItem)
        } else {
            val placeType = if (cityOnly) PlaceSearchParams.PlaceType.CITY else PlaceSearchParams.PlaceType.ALL
            // A failed search gives null and is treated like no matches. Grouping by type lets
            // cities and addresses be listed separately below, and any other type is left out.
            val placesByType = searchPlacesByNameUseCase.getResult(PlaceSearchParams(query, placeType, excludedLocationIds))
                .dataOrNull
                ?.groupBy { it.type }
            val results = ArrayList<LocationModel>()
            // The shortcut leads the list only when the search found at least one place.
            if (shortcutItem != null && !placesByType.isNullOrEmpty()) {
                results.add(shortcutItem)
            }
            if (placesByType != null) {
                // Cities come before addresses, each group under its own header and only when
                // non-empty.
                val cities = placesByType[PlaceEntity.Type.CITY]
                if (!cities.isNullOrEmpty()) {
                    results.add(Header2(HeaderType.CITY))
                    results.addAll(PlaceEntityMapper.toLocations(cities))
                }
                val addresses = placesByType[PlaceEntity.Type.ADDRESS]
                if (!addresses.isNullOrEmpty()) {
                    results.add(Header2(HeaderType.ADDRESS))
                    results.addAll(PlaceEntityMapper.toLocations(addresses))
                }
            }
            when {
                // With no rows and `cityOnly`, `publishState` shows the lone shortcut or idle.
                // Without `cityOnly`, the state is `NoResultsState` even when a shortcut exists.
                results.isNotEmpty() -> _state.emit(SearchResultsState(results))
                cityOnly -> publishState(results, shortcutItem)
                else -> _state.emit(NoResultsState)
            }
            // Launched after the state is emitted, so place rows show without waiting for truck
            // stops. It runs even when no places matched, and receives the same `results` list
            // object wrapped in a `Ref`.
            launch {
                searchTruckStops(cityOnly, query, location, excludedLocationIds, Ref.ObjectRef<MutableList<LocationModel>>().apply { element = results }, shortcutItem)
            }
        }
    }

    private suspend fun loadRecentPlaces(
        cityOnly: Boolean,
        excludedLocationIds: List<String>,
    ): List<LocationModel> {
        // Excluded ids go to the use case. With `cityOnly`, only city entries remain, and a failed
        // load gives an empty list.
        return getRecentSearchedPlacesUseCase.getResult(
            GetRecentSearchedPlacesUseCase.Params(excludedLocationIds)
        ).dataOrNull?.let { result ->
            val entities = if (cityOnly) result.filter { it.type == PlaceEntity.Type.CITY } else result
            PlaceEntityMapper.toLocations(entities)
        } ?: emptyList()
    }

    /**
     * Precedence is rows first, then the shortcut, then idle. For example, an empty list with a
     * `MyLocationItem` gives `EmptyWithLocationShortcutState`, and an empty list with null gives
     * `IdleSearchState`.
     */
    internal suspend fun publishState(resultList: List<LocationModel>, currentLocationData: LocationModel?) {
        _state.emit(
            when {
                resultList.isNotEmpty() -> ResultsState(resultList)
                currentLocationData != null -> EmptyWithLocationShortcutState(currentLocationData)
                else -> IdleSearchState
            }
        )
    }

    /**
     * Uses no view model state, so adapter rows can be mapped without an instance.
     */
    companion object {
        /**
         * An adapter item type that is not mapped here throws, so every new one must be added.
         */
        fun toSearchResult(item: LocationAdapterBase): LocationSearchResult = when (item) {
            is MyLocation -> LocationSearchResult.MyLocation(item.location)
            is Place      -> LocationSearchResult.Place(item.place)
            is TruckStop  -> LocationSearchResult.TruckStop(item.truckStop)
            is Anywhere   -> LocationSearchResult.Anywhere
            else -> throw IllegalArgumentException("Unknown location row: $item")
        }
    }
}
