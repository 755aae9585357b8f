/*
 * Backs the fuel-search map screen: it finds truck stops around a point, places and stops by text,
 * weigh stations in map bounds, and routes between chosen stops. Each public search launches a
 * coroutine registered with addJob under a string key from the companion object, and cancelJob and
 * setSearchMode use these keys to stop competing searches. Use-case Results from dependencies are
 * reduced to null, empty lists or false on failure. The launched jobs then post FuelSearchCommand
 * states to the LiveData streams the screen observes. Shared fields such as lastLocation,
 * searchRadius, parkingMode, searchCenter, currentRoute and routeSettings carry context from one
 * search to the next, so a later reload reuses the last point, radius and mode.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.common.utils.ConversionUtils
import com.brarilia.brarilia.data.geoservices.utils.GeoUtils
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.experiments.entity.MapCircleRadiusVariantEntity
import com.brarilia.brarilia.domain.fleet.entity.MemberStatus
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.geoservices.repository.params.PlaceSearchParams
import com.brarilia.brarilia.domain.notifications.entity.NotificationSummaryEntity
import com.brarilia.brarilia.domain.session.entity.MapMode
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.usecase.RouteSearchParams
import com.brarilia.brarilia.domain.weighstations.repository.SearchBounds
import com.brarilia.brarilia.maps.mapper.LatLngToPointEntity
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetRecentSearchedParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.SearchStopsByTextParams
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState
import com.brarilia.brarilia.fuelsearch.model.CommonRouteItem
import com.brarilia.brarilia.fuelsearch.model.FilterItem
import com.brarilia.brarilia.fuelsearch.model.LocationItem
import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel
import com.brarilia.brarilia.fuelsearch.model.TruckStopItem
import com.brarilia.brarilia.fuelsearch.viewmodel.dependencies.FuelSearchViewModelDependencies
import com.brarilia.brarilia.fuelsearch.viewmodel.state.ClearSearchState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.DisplayMapContent
import com.brarilia.brarilia.fuelsearch.viewmodel.state.ListFetched
import com.brarilia.brarilia.fuelsearch.viewmodel.state.Loading
import com.brarilia.brarilia.fuelsearch.viewmodel.state.FuelSearchCommand
import com.brarilia.brarilia.fuelsearch.viewmodel.state.InvitationOptionAvailable
import com.brarilia.brarilia.fuelsearch.viewmodel.state.InvitationOptionUnavailable
import com.brarilia.brarilia.fuelsearch.viewmodel.state.PlaceSelected
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchOrigin
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RouteFound
import com.brarilia.brarilia.fuelsearch.viewmodel.state.WeighStationState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.FoundPoint
import com.brarilia.brarilia.fuelsearch.viewmodel.state.FuelSearchEffect
import com.brarilia.brarilia.fuelsearch.viewmodel.state.FuelSearchInput
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RecommendationsResetState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RecommendationsState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RecommendationsLoaded
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RecommendationsLoading
import com.brarilia.brarilia.fuelsearch.adapter.model.TruckStopMinimalItem
import com.brarilia.brarilia.fuelsearch.viewmodel.state.StationsUpdate
import com.brarilia.brarilia.fuelsearch.viewmodel.state.TruckStopChoice
import kotlinx.coroutines.flow.MutableStateFlow
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SelectedRoute
import com.brarilia.brarilia.fuelsearch.model.AllTruckStopsFilter
import com.brarilia.brarilia.fuelsearch.viewmodel.state.FailureState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SucceedSearch
import kotlinx.coroutines.flow.StateFlow
import com.brarilia.brarilia.invite.model.InvitationUIModel
import com.brarilia.brarilia.fuelsearch.viewmodel.state.InvitationAcceptedPopup
import com.brarilia.brarilia.fuelsearch.viewmodel.state.ReferralPopup
import com.brarilia.brarilia.fuelsearch.viewmodel.state.CompleteProfilePopup
import com.brarilia.brarilia.fuelsearch.viewmodel.state.BrariliaCardFaqPopup
import com.brarilia.brarilia.fuelsearch.viewmodel.state.PushNotificationPopup
import com.brarilia.brarilia.domain.truckstops.entity.RouteEntity
import com.brarilia.brarilia.maps.model.RoutePolylineUiModel
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.brarilia.brarilia.maps.extension.MapBounds
import com.brarilia.brarilia.onboarding.state.AppLinkDestination
import com.brarilia.brarilia.route.mapper.TruckStopMinimalEntityToUiModel
import com.brarilia.brarilia.route.model.RouteSettings
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.weighstations.model.WeighStationUiModel

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent

/**
 * The dispatcher defaults to Dispatchers.IO and is used by the route, optimized-route,
 * user-location, near-place, announcement, drawer, prompt and popup launches. Most place and stop
 * searches hard-code Dispatchers.IO instead, so a dispatcher passed in here governs only the first
 * group.
 */
class FindFuelViewModel internal constructor(
    internal val dependencies: FuelSearchViewModelDependencies,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : JobsViewModel(), KoinComponent {

    /**
     * Receives DisplayMapContent from the stop searches, the reload and the weigh-station
     * selection. A null placeUiModel means the pins come without a selected place to mark, as in
     * parking mode or a plain area search.
     */
    val placesResult = MutableLiveData<FuelSearchCommand>()

    val searchQueryState = MutableLiveData<FuelSearchCommand>()

    val currentLocationState = MutableLiveData<FuelSearchCommand>()

    /**
     * Only searchCurrentLocation posts ListFetched here. The area, place and
     * current-location-by-radius searches post their lists to stopsState instead, so an observer
     * of one stream does not see the other's results.
     */
    val truckStopsState = MutableLiveData<FuelSearchCommand>()

    val weighStationsState = MutableLiveData<FuelSearchCommand>()

    // LiveData holding the searched place selection
    val searchedPlace = MutableLiveData<FuelSearchCommand>()

    /** The places list's states: searching, and the stops and places found or not. */
    val placesLoading = MutableLiveData<com.brarilia.brarilia.fuelsearch.viewmodel.state.ToggleState>()

    val fleetCardState = MutableLiveData<FuelSearchCommand>()

    // LiveData used to hold the selected destination
    val destinationPlace = MutableLiveData<FuelSearchCommand>()

    // LiveData used to hold the selected origin
    val originPlace = MutableLiveData<FuelSearchCommand>()

    val loadingState = MutableLiveData<FuelSearchCommand?>()

    /**
     * Receives the single popup that fetchMapPopups chooses. Nothing is posted when no popup
     * applies, so the stream keeps its previous value.
     */
    val popularRoutesReset = MutableLiveData<FuelSearchCommand?>()

    // LiveData holding whether the invitation option is available
    val invitationOptionState = MutableLiveData<FuelSearchCommand?>()

    val notificationState = MutableLiveData<FuelSearchCommand?>()

    val placeDetailState = MutableLiveData<FuelSearchCommand>()
    val errorState = MutableLiveData<FuelSearchCommand>()
    /**
     * Gets ListFetched with the same stop list that the matching placesResult post carries, from
     * searchTruckStopsByCurrentLocation, searchTruckStopsInArea and searchTruckStopsByPlace.
     */
    val stopsState = MutableLiveData<FuelSearchCommand>()
    val inviteUpsellState = MutableLiveData<FuelSearchCommand>()
    val stationsError = MutableLiveData<FuelSearchCommand>()
    val cardState = MutableLiveData<FuelSearchCommand>()

    /**
     * A route search posts Loading(true), then Loading(false), then either RouteFound plus
     * SucceedSearch or RouteFound(null) plus FailureState. searchAllTruckStopsInRoute adds
     * SelectedRoute when it redraws a stored route.
     */
    val routeResult = MutableLiveData<FuelSearchCommand>()

    // List of RouteStopModel
    val routeStopsState = MutableLiveData<List<RouteStopModel>>(listOf())

    /**
     * The state the screen renders; the flow carries it to the sections that collect it.
     */
    val viewStateFlow = MutableStateFlow<FindFuelFragmentViewState?>(null)
    /**
     * Reads and writes go straight to viewStateFlow. Because a StateFlow skips values equal to its
     * current one, assigning an equal state emits nothing to collectors.
     */
    var viewState: FindFuelFragmentViewState?
        get() = viewStateFlow.value
        set(value) {
            viewStateFlow.value = value
        }
    /**
     * Written by searchWeighStationsInBounds before it loads, so it holds the last bounds asked
     * for, even if that load found nothing.
     */
    var visibleBounds: MapBounds? = null
    /**
     * Written by every location fetch and stop search, and read as a fallback point by
     * reloadStations, loadRecommendedStops and searchWeighStationsInBounds. The setter may run on
     * IO coroutines, which is why the reload signal uses postValue.
     */
    var lastLocation: PointEntity? = null
        set(value) {
            // The first known location reloads the recommended stops, which wait for one.
            val first = field == null && value != null
            field = value
            if (first) resetEvent.postValue(emptyList<Any>())
        }
    var truckStopsLoaded = false
    var selectedPlace: PlaceUiModel.SearchedPlaceUiModel? = null
    var pendingRoute: CommonRouteItem? = null
    var searchResults: ArrayList<PlaceUiModel> = arrayListOf()
    /**
     * Stored in miles, as searchWeighStationsNearPlace converts it with milesToMeters. When null,
     * calculateMapCircleRadius falls back to its minimum radius, and the weigh-station search
     * falls back to WEIGH_STATIONS_RADIUS_METERS.
     */
    var searchRadius: Double? = null
    var shouldRefresh = true
    /**
     * Chooses Parking or Fuel mode for reloadStations, loadRecommendedStops and
     * searchAroundLocation. selectPlace sets it from the chosen mode, and the current-location
     * searches reset it to false.
     */
    var parkingMode = false
    var pendingAppLinkDestination: AppLinkDestination? = null
    var routeStopsById = linkedMapOf<String, RouteStopModel>()
    /**
     * Kept after a route search, successful or not, so that searchAllTruckStopsInRoute can search
     * again when no route is stored. Only clearRouteSettings forgets it.
     */
    var routeSettings: RouteSettings? = null
    var routeSearchState: FindFuelFragmentViewState.RouteSearch? = null
    /**
     * A view state that arrived while the route planner was open; it is applied when the planner
     * closes.
     */
    var pendingViewState: FindFuelFragmentViewState? = null
    /**
     * Null after a failed route search. searchAllTruckStopsInRoute reads null as "search again
     * from routeSettings".
     */
    var currentRoute: RouteEntity? = null
    var routeTruckStops: List<TruckStopMinimalUiModel>? = null

    // A weigh station that a link asks the map to show
    val weighStationDetails = MutableLiveData<WeighStationState>()

    /**
     * lazy builds the object from the factory's case 0 on first access and returns that same
     * instance afterwards; stationsSearchState hands out this cached object.
     */
    val cardFleet by lazy(MergedLiveDataFactory(this, 0))
    val locationSettings by lazy(MergedLiveDataFactory(this, 1))

    /** The screen's station results: the stop searches' states (weighStationsState) merged with the route search between the two places (locationSettings). */
    val stationsSearchState get() = cardFleet

    /**
     * False when the stream is empty, holds a non-PlaceSelected command, or holds a place of
     * another type.
     */
    internal fun isCurrentPlaceSelected(data: MutableLiveData<FuelSearchCommand>): Boolean {
        val place = (data.value as? PlaceSelected)?.place
        return place is PlaceUiModel.CurrentPlaceUiModel
    }

    /**
     * Returns a location the entity already has without any call. Otherwise it fetches the place
     * details by id, stores the location on the entity so later calls skip the fetch, and saves
     * the place through saveLocation. A failure returns null and saves nothing.
     */
    internal suspend fun resolvePlaceLocation(place: PlaceEntity): PointEntity? {
        place.location?.let { return it }
        val placeId = place.id
        val result = dependencies.getPlaceDetailsByIdUseCase.getResult(placeId)
        return when (result) {
            is Result.Success -> {
                val location = result.data.location
                place.location = location
                saveLocation(place)
                location
            }
            is Result.Failure -> null
        }
    }

    /**
     * Null on failure. fetchMapPopups reads null as "no accepted invitation" and moves on to the
     * profile check.
     */
    internal suspend fun fetchNotificationSummary(): NotificationSummaryEntity? {
        val result = dependencies.getAcceptedInvitationsNotificationUseCase.getResult()
        return when (result) {
            is Result.Success -> result.data
            is Result.Failure -> null
        }
    }

    /**
     * Null on failure. Every caller returns early on null, or falls back to lastLocation, so no
     * search runs without a point.
     */
    internal suspend fun fetchCurrentLocation(): PointEntity? {
        val result = dependencies.getCurrentLocationCoordinatesUseCase.getResult()
        return when (result) {
            is Result.Success -> result.data
            is Result.Failure -> null
        }
    }

    /**
     * Each entry is built with the flag true, while searchPlacesByText passes false, so the two
     * lists can be told apart by that flag alone. A failure gives an empty list.
     */
    internal suspend fun fetchSearchedPlaces(supportedLevels: List<String>): List<PlaceUiModel> {
        val result = dependencies.getPlaceSearchesUseCase.getResult(supportedLevels)
        return when (result) {
            is Result.Success -> result.data.map { PlaceUiModel.SearchedPlaceUiModel(it, true) }
            is Result.Failure -> emptyList()
        }
    }

    /** The stops of the map's search area around [from] from the backend (the parking ones in parking mode), with the filters applied; none on a failure. */
    internal suspend fun fetchTruckStopsInArea(from: PointEntity, radius: Double?, mapMode: MapModeState): List<PlaceUiModel> {
        // The center also serves as the distance reference. The radius passes through
        // calculateMapCircleRadius with a 200 minimum, and only AmenityEntity items of
        // appliedFilters are sent (null when no filters are applied). Parking mode sets isParking,
        // and the Remote strategy is requested on every call.
        val params = com.brarilia.brarilia.domain.truckstops.usecase.params.GetTruckStopsByLocationParams(
            location = from,
            distanceFrom = from,
            radius = calculateMapCircleRadius(minimumRadius = 200.0, visibleAreaCircleRadius = radius),
            loadStrategy = com.brarilia.brarilia.domain.base.DataSourceType.Remote,
            filters = appliedFilters?.filterIsInstance<com.brarilia.brarilia.domain.amenities.entity.AmenityEntity>(),
            isParking = mapMode == MapModeState.Parking,
        )
        // A failure returns an empty list, which callers cannot tell apart from an area with no
        // stops; they post it the same way.
        return when (val result = dependencies.getTruckStopsByLocationUseCase.getResult(params)) {
            is Result.Success -> result.data.map { PlaceUiModel.TruckStopModel(TruckStopMinimalEntityToUiModel.mapFrom(it)) }
            is Result.Failure -> emptyList()
        }
    }

    internal suspend fun fetchTruckStopsNearRoute(
        point: PointEntity,
        supportedLevels: List<String>,
    ): List<PlaceUiModel> {
        // Asks the recent-searched-stops use case from the given point, passing supportedLevels as
        // the ids to exclude.
        val params = GetRecentSearchedParams(
            from = point,
            excludedStopsId = supportedLevels,
        )
        val result = dependencies.getRecentSearchedStopsUseCase.getResult(params)
        return when (result) {
            is Result.Success -> result.data.toMutableList().map { PlaceUiModel.TruckStopModel(TruckStopMinimalEntityToUiModel.mapFrom(it)) }
            is Result.Failure -> emptyList()
        }
    }

    internal suspend fun isOptionAvailable(): Boolean {
        val result = dependencies.getReferralsAvailabilityUseCase.getResult()
        return when (result) {
            is Result.Success -> result.data
            is Result.Failure -> false
        }
    }

    /**
     * Returns true only when the fleet fetch succeeds with a fleet, the first card of that fleet
     * exists and is issued, the membership is ACTIVE and the card FAQ has not been viewed. The
     * card is fetched only after the fleet call succeeds, and any failed step returns false.
     */
    internal suspend fun isFleetCardIssued(): Boolean {
        // Fetch fleet through usecase
        val fleetResult = dependencies.getFuelCardFleetUseCase.getResult()
        if (fleetResult !is Result.Success) return false

        // Fetch fleet card through usecase
        val fleet = fleetResult.data ?: return false
        val fleetId = fleet.id
        val cardResult = dependencies.getFirstFleetCardUseCase.getResult(fleetId)
        val fleetCard = cardResult.dataOrNull
        if (fleetCard == null || !fleetCard.isIssued()) return false

        // Check if fleet membership is actually active
        return fleetResult.data?.memberStatus == MemberStatus.ACTIVE && !isBrariliaCardFaqViewed()
    }

    /**
     * supportedLevels is passed through unchanged to nothing else here. The stop list goes to
     * recentFillUp as Loading then Loaded, using the stored searchRadius and the mode taken from
     * parkingMode.
     */
    internal fun loadRecommendedStops(supportedLevels: List<String>) {
        addJob(
            GET_RECOMMENDED_STOPS,
            viewModelScope.launch(Dispatchers.IO) {
                val place = searchedPlace.value as? PlaceSelected
                // A CurrentPlaceUiModel built without an entity, as
                // searchTruckStopsByCurrentLocation does, falls through to lastLocation. With
                // neither available, the job ends before posting RecommendationsLoading, so the
                // list keeps its prior state until the lastLocation setter triggers a reload.
                val location = (place?.place as? PlaceUiModel.CurrentPlaceUiModel)?.entity
                    ?: lastLocation ?: return@launch
                recentFillUp.postValue(RecommendationsLoading)
                val truckStops = fetchTruckStopsInArea(location, searchRadius, if (parkingMode) MapModeState.Parking else MapModeState.Fuel)
                // Each stop is wrapped with both flags false.
                recentFillUp.postValue(RecommendationsLoaded(truckStops.filterIsInstance<PlaceUiModel.TruckStopModel>().map { TruckStopMinimalItem(it.truckStop, false, false) }))
            },
        )
    }

    /**
     * When origin is non-null, each entity's distanceFromOrigin is overwritten in place, in miles,
     * before mapping. The caller's entities therefore keep the new distances. With a null origin,
     * whatever distance they already held is used by the DISTANCE order.
     */
    internal fun sortTruckStops(
        stops: List<TruckStopMinimalEntity>,
        origin: PointEntity?,
        sortOrder: StopSortOrder,
    ): List<TruckStopMinimalUiModel> {
        return stops.map { entity ->
            TruckStopMinimalEntityToUiModel.mapFrom(entity.apply {
                if (origin != null) {
                    val originLatLng = LatLng(origin.latitude, origin.longitude)
                    val locationPoint = entity.locationPoint()
                    val truckStopLatLng = LatLng(locationPoint.latitude, locationPoint.longitude)
                    distanceFromOrigin = GeoUtils.calculateDistanceMiles(originLatLng, truckStopLatLng)
                }
            })
        }.let { list ->
            when (sortOrder) {
                // false sorts before true, so every stop with a nonzero discount comes first, and
                // each group is then ordered by ascending personal price. Example: A (no discount,
                // 3.00) and B (discount, 3.50) give B, A; two discounted stops at 3.40 and 3.20
                // give 3.20 first.
                StopSortOrder.BEST_PRICE -> list.sortedWith(compareBy({ it.entity.personalDiscount().signum() == 0 }, { it.entity.personalPrice() }))
                StopSortOrder.DISTANCE  -> list.sortedBy { it.entity.distanceFromOrigin }
                // The most recent visit first; stops never visited come last.
                StopSortOrder.LAST_VISIT -> list.sortedByDescending { it.entity.lastVisit ?: Long.MIN_VALUE }
            }
        }
    }

    /**
     * The state follows the call's outcome alone: a Success posts InvitationOptionAvailable and a
     * Failure posts InvitationOptionUnavailable. postValue lets this run from a background
     * coroutine.
     */
    internal suspend fun updateInvitationAvailability() {
        val result = dependencies.getInvitationOptionAvailabilityUseCase.getResult()
        val state = when (result) {
            is Result.Success -> InvitationOptionAvailable
            is Result.Failure -> InvitationOptionUnavailable
        }
        invitationOptionState.postValue(state)
    }

    /**
     * The current location is only the distance reference; if it cannot be fetched, the route is
     * still searched with a null reference. The raw Result is returned, and the caller casts its
     * data to RouteEntity.
     */
    internal suspend fun searchRoute(stops: List<PointEntity>): Result<*> {
        val currentLocation = dependencies.getCurrentLocationCoordinatesUseCase.getResult().dataOrNull
        val params = RouteSearchParams(
            stops = stops,
            distanceReferencePoint = currentLocation,
        )
        return dependencies.searchRouteUseCase.getResult(params)
    }

    internal suspend fun searchPlacesByText(
        query: String,
        supportedLevels: List<String>,
    ): List<PlaceUiModel>? {
        val result = dependencies.searchPlacesByNameUseCase.getResult(
            PlaceSearchParams(
                name = query,
                excludedPlaceIds = supportedLevels,
            ),
        )
        // A failure returns null, unlike an empty list for a successful search with no matches, so
        // callers can tell the two apart.
        return when (result) {
            is Result.Success -> result.data.map { PlaceUiModel.SearchedPlaceUiModel(it, false) }
            is Result.Failure -> null
        }
    }

    internal suspend fun searchTruckStopsByText(
        query: String,
        location: PointEntity?,
        supportedLevels: List<String>,
    ): List<PlaceUiModel> {
        val result = dependencies.searchTruckStopsByTextUseCase.getResult(
            SearchStopsByTextParams(
                name = query,
                from = location,
                excludedTruckStopIds = supportedLevels,
            ),
        )
        // A failure gives an empty list here, so a failed stop search looks the same as one with
        // no matches.
        return when (result) {
            is Result.Success -> result.data.toMutableList().map { PlaceUiModel.TruckStopModel(TruckStopMinimalEntityToUiModel.mapFrom(it)) }
            is Result.Failure -> arrayListOf()
        }
    }

    internal fun isOriginOrLocation(type: SearchOrigin): Boolean {
        return type == SearchOrigin.LOCATION || type == SearchOrigin.ORIGIN
    }

    suspend fun isTruckStopListDrawerSeen(): Boolean {
        val result = dependencies.hasSeenTruckStopListDrawerUseCase.getResult()
        return when (result) {
            is Result.Success -> result.data
            is Result.Failure -> false
        }
    }

    suspend fun isWeighStationLocationRequired(): Boolean {
        val result = dependencies.getWeighStationsLocationRequiredUseCase.getResult()
        return result.isDataTrue()
    }

    suspend fun isBrariliaCardFaqViewed(): Boolean {
        val result = dependencies.getBrariliaCardFaqDialogViewedUseCase.getResult()
        // False on a failure, and on a Success whose data is false or null.
        return (result as? Result.Success)?.data == true
    }

    suspend fun isOptimizedRouteAvailable(): Boolean {
        val result = dependencies.getOptimizedRouteAvailabilityUseCase.getResult()
        return result.isDataTrue()
    }

    suspend fun isTruckStopSeenTrackingEnabled(): Boolean {
        val result = dependencies.getTruckStopSeenTrackingEnabledUseCase.getResult()
        return result.isDataTrue()
    }

    suspend fun isTurnByTurnEnabled(): Boolean {
        val result = dependencies.getTurnByTurnEnabledUseCase.getResult()
        return result.isDataTrue()
    }

    suspend fun isMapForceLocationEnabled(): Boolean {
        // Read off the main thread: the map's location check asks from the screen's scope, and a
        // first flag read initializes the experiments client synchronously.
        val result = withContext(Dispatchers.IO) { dependencies.getMapForceLocationUseCase.getResult() }
        return result.isDataTrue()
    }

    /**
     * Refreshes lastLocation when the device location is available and otherwise reuses the last
     * one. With no location ever known, nothing is posted. The stored searchRadius and parkingMode
     * pick the area and mode.
     */
    fun reloadStations() {
        addJob(
            LOAD_OR_REFRESH_MAP_CONTENT,
            viewModelScope.launch(Dispatchers.IO) {
                fetchCurrentLocation()?.let { location -> lastLocation = location }
                val location = lastLocation ?: return@launch
                val truckStops = fetchTruckStopsInArea(location, searchRadius, if (parkingMode) MapModeState.Parking else MapModeState.Fuel)
                placesResult.postValue(
                    DisplayMapContent(
                        placeUiModel = null,
                        truckStops = truckStops,
                    ),
                )
            },
        )
    }

    /**
     * The save's Result is not checked, so a failed save goes unnoticed by resolvePlaceLocation.
     */
    suspend fun saveLocation(place: PlaceEntity) {
        dependencies.savePlaceSearchUseCase.getResult(place)
    }

    /**
     * When the location cannot be fetched, nothing changes, not even parkingMode. Otherwise it
     * forces Fuel mode, clears the destination, makes the current location the origin, and posts
     * the stops to truckStopsState before the map content, using the stored searchRadius.
     */
    fun searchCurrentLocation() {
        addJob(
            SEARCH_CURRENT_LOCATION,
            viewModelScope.launch(Dispatchers.IO) {
                val location = fetchCurrentLocation()
                if (location == null) return@launch
                lastLocation = location
                parkingMode = false
                destinationPlace.postValue(ClearSearchState)
                val currentPlace = PlaceUiModel.CurrentPlaceUiModel(entity = location)
                originPlace.postValue(PlaceSelected(currentPlace))
                val truckStops = fetchTruckStopsInArea(location, searchRadius, MapModeState.Fuel)
                truckStopsState.postValue(ListFetched(truckStops))
                placesResult.postValue(
                    DisplayMapContent(
                        placeUiModel = currentPlace,
                        truckStops = truckStops,
                    ),
                )
            },
        )
    }

    /**
     * Searches the route through the stops of [settings]; RouteFound carries the route with the
     * truck stops along it, or a null route when the search failed. The screen's route stream
     * then gets SucceedSearch with the whole route, or FailureState.
     */
    fun searchRoute(settings: RouteSettings) {
        // Stops pending current-location and area searches, so their pins cannot land on the map
        // after the route. An in-flight weigh-station search is left running;
        // searchOptimizedRoutes cancels that one too.
        cancelJob(SEARCH_CURRENT_LOCATION)
        cancelJob(SEARCH_TRUCK_STOPS_IN_AREA)
        addJob(
            SEARCH_ROUTE,
            viewModelScope.launch(dispatcher) {
                routeResult.postValue(Loading(enabled = true))
                routeSettings = settings
                // Stops without a location are dropped without notice: of three stops where one
                // has none, the route is searched through the other two.
                val points = settings.stops.mapNotNull { it.getLocation() }
                val result = searchRoute(points)
                routeResult.postValue(Loading(enabled = false))
                // A Failure, or data that is not a RouteEntity, both end up as null and take the
                // failure path.
                val route = result.dataOrNull as? RouteEntity
                currentRoute = route
                // routeSettings stays set on failure, so a later searchAllTruckStopsInRoute
                // searches the same settings again.
                if (route == null) {
                    routeTruckStops = null
                    routeSearchedResult = null
                    // Both states use postValue. LiveData delivers only the latest value posted
                    // before the main thread runs, so observers may receive FailureState alone.
                    routeResult.postValue(RouteFound(null, emptyList(), settings))
                    routeResult.postValue(FailureState)
                    return@launch
                }
                // The polyline follows the route's own coordinates, while the markers sit on the
                // requested stop points rather than on the route.
                val polyline = PolylineOptions()
                route.polyline.coordinates.forEach { polyline.add(LatLng(it.latitude, it.longitude)) }
                val markers = points.map { MarkerOptions().position(LatLng(it.latitude, it.longitude)) }
                val truckStops = route.truckStops.map { TruckStopMinimalEntityToUiModel.mapFrom(it) }
                routeTruckStops = truckStops
                val routePolyline = RoutePolylineUiModel(markers, polyline)
                // Setting the value on the main thread delivers RouteFound right away, so the
                // SucceedSearch that follows cannot overwrite it the way two back-to-back
                // postValue calls could.
                withContext(Dispatchers.Main) { routeResult.value = RouteFound(routePolyline, truckStops, settings) }
                // The route with all its stops, drawn by the screen under the "all truck stops" tab.
                val allStops = CommonRouteItem(polyline = routePolyline, entities = route.truckStops, truckStops = truckStops)
                routeSearchedResult = allStops
                withContext(Dispatchers.Main) { routeResult.value = SucceedSearch(listOf(AllTruckStopsFilter.ALL), allStops) }
            },
        )
    }

    /**
     * Cancels the current-location, weigh-station and area searches before launching, so none of
     * them can redraw the map under the optimized routes.
     */
    fun searchOptimizedRoutes(settings: RouteSettings) {
        cancelJob(SEARCH_CURRENT_LOCATION)
        cancelJob(SEARCH_WEIGH_STATION_IN_BOUNDS)
        cancelJob(SEARCH_TRUCK_STOPS_IN_AREA)
        addJob(SEARCH_OPTIMIZED_ROUTES, viewModelScope.launch(dispatcher) { OptimizedRouteLambda(settings, this@FindFuelViewModel)() })
    }

    /**
     * When the destination holds the current location, the call only clears it and returns,
     * ignoring the query. Otherwise a non-blank name runs the text search and a blank one runs the
     * nearby search, both as ORIGIN.
     */
    fun searchFromQuery(name: String) {
        if (isCurrentPlaceSelected(destinationPlace)) {
            destinationPlace.postValue(ClearSearchState)
            return
        }
        if (!name.isBlank()) {
            val state = SearchOrigin.ORIGIN
            val originUiModelTruckStop = (originPlace.value as? PlaceSelected)?.place as? PlaceUiModel.TruckStopModel
            // A blank id becomes null through ifBlank. Since the origin holds one place type, at
            // most one of the two ids is non-null; a truck-stop origin with id "" sends neither.
            val originIdTruckStop = originUiModelTruckStop?.truckStop?.entity?.id?.ifBlank { null }
            val originUiModelPlace = (originPlace.value as? PlaceSelected)?.place as? PlaceUiModel.SearchedPlaceUiModel
            val originIdPlace = originUiModelPlace?.placeEntity?.id?.ifBlank { null }
            searchPlacesAndTruckStops(
                type = state,
                query = name,
                originId = originIdTruckStop,
                selectedPlaceId = originIdPlace,
            )
            return
        }
        val state = SearchOrigin.ORIGIN
        val originUiModelPlace = (originPlace.value as? PlaceSelected)?.place as? PlaceUiModel.SearchedPlaceUiModel
        // Same id extraction as the text branch, for the nearby search with an empty query.
        val originIdPlace = originUiModelPlace?.placeEntity?.id?.ifBlank { null }
        val originUiModelTruckStop = (originPlace.value as? PlaceSelected)?.place as? PlaceUiModel.TruckStopModel
        val originIdTruckStop = originUiModelTruckStop?.truckStop?.entity?.id?.ifBlank { null }
        searchPlacesAndStops(
            origin = state,
            originId = originIdTruckStop,
            selectedPlaceId = originIdPlace,
        )
    }

    fun searchPlacesAndTruckStops(
        type: SearchOrigin,
        query: String,
        originId: String?,
        selectedPlaceId: String?,
    ) {
        addJob(
            SEARCH_PLACES_AND_TRUCK_STOPS,
            // The places list's states (loading, the stops found, the places found) go to placesLoading,
            // which the screen renders.
            viewModelScope.launch(Dispatchers.IO) {
                SearchStateLambda(type, originId, query, selectedPlaceId)
            },
        )
    }

    fun searchPlacesAndStops(
        origin: SearchOrigin,
        originId: String?,
        selectedPlaceId: String?,
    ) {
        addJob(
            SEARCH_PLACES_AND_STOPS,
            viewModelScope.launch(Dispatchers.IO) {
                NearbySearchStateLambda(originId, origin, selectedPlaceId)
            },
        )
    }

    /**
     * Sets searchedPlace synchronously with an entity-less CurrentPlaceUiModel, so it must be
     * called on the main thread. That entry is never filled in, so loadRecommendedStops reads
     * lastLocation instead.
     */
    fun searchTruckStopsByCurrentLocation(
        visibleAreaRadius: Double?,
        mapMode: MapModeState,
    ) {
        searchedPlace.value = PlaceSelected(PlaceUiModel.CurrentPlaceUiModel())
        addJob(
            SEARCH_TRUCK_STOPS_BY_CURRENT_LOCATION,
            viewModelScope.launch(Dispatchers.IO) {
                val location = fetchCurrentLocation() ?: return@launch
                lastLocation = location
                searchRadius = visibleAreaRadius
                val currentLocation = PlaceUiModel.CurrentPlaceUiModel(entity = location)
                parkingMode = false
                // Selects the current location as the origin.
                originPlace.postValue(PlaceSelected(currentLocation))
                val truckStops = fetchTruckStopsInArea(location, visibleAreaRadius, mapMode)
                when (mapMode) {
                    is MapModeState.Parking -> {
                        // In Parking mode the origin set just above is cleared again. Both values
                        // go through postValue, so observers may see only ClearSearchState.
                        originPlace.postValue(ClearSearchState)
                        placesResult.postValue(
                            DisplayMapContent(
                                placeUiModel = null,
                                truckStops = truckStops,
                            ),
                        )
                    }
                    else -> {
                        placesResult.postValue(
                            DisplayMapContent(
                                placeUiModel = currentLocation,
                                truckStops = truckStops,
                            ),
                        )
                    }
                }
                // Posted for every mode after the map content.
                stopsState.postValue(ListFetched(truckStops))
            },
        )
    }

    fun searchTruckStopsInArea(
        from: PointEntity,
        visibleAreaRadius: Double?,
        mapMode: MapModeState,
    ) {
        addJob(
            SEARCH_TRUCK_STOPS_IN_AREA,
            viewModelScope.launch(Dispatchers.IO) {
                // The area searched last is where a later search (a filter applied) looks again.
                searchCenter = from
                searchRadius = visibleAreaRadius
                val truckStops = fetchTruckStopsInArea(from, visibleAreaRadius, mapMode)
                // Map modes other than Parking and Fuel still fetch stops and update
                // searchRadius, but post nothing.
                when (mapMode) {
                    is MapModeState.Parking -> {
                        originPlace.postValue(ClearSearchState)
                        placesResult.postValue(
                            DisplayMapContent(
                                placeUiModel = null,
                                truckStops = truckStops,
                            ),
                        )
                        stopsState.postValue(ListFetched(truckStops))
                    }
                    is MapModeState.Fuel -> {
                        placesResult.postValue(
                            DisplayMapContent(
                                placeUiModel = null,
                                truckStops = truckStops,
                            ),
                        )
                        stopsState.postValue(ListFetched(truckStops))
                    }
                    else -> {}
                }
            },
        )
    }

    /**
     * When the weigh-station flag requires a location, a missing current location falls back to
     * lastLocation. With neither available, the job ends without loading, and visibleBounds is not
     * updated.
     */
    fun searchWeighStationsInBounds(mapBounds: MapBounds) {
        addJob(
            SEARCH_WEIGH_STATION_IN_BOUNDS,
            viewModelScope.launch(Dispatchers.IO) {
                if (isWeighStationLocationRequired()) {
                    val location = fetchCurrentLocation() ?: lastLocation ?: return@launch
                    lastLocation = location
                }
                this@FindFuelViewModel.visibleBounds = mapBounds
                loadWeighStationsInBounds(mapBounds)
            },
        )
    }

    /**
     * Writes LiveData with value, so it must be called on the main thread. parkingMode follows the
     * given mode for later reloads.
     */
    fun selectPlace(
        place: PlaceUiModel,
        mapMode: MapModeState,
    ) {
        parkingMode = mapMode is MapModeState.Parking
        originPlace.value = PlaceSelected(place)
        // Launched without a job key, so cancelJob cannot stop it: the picked place goes to the
        // search history.
        viewModelScope.launch(Dispatchers.IO) { SelectPlaceLambda(place) }
    }

    /** A searched place picked on the map (weigh-station mode): the map moves to its location (SearchedPlaceLambda). */
    fun selectSearchedPlace(place: PlaceUiModel.SearchedPlaceUiModel) {
        addJob(SELECT_LOCATION_FROM_PLACE, viewModelScope.launch(Dispatchers.IO) { SearchedPlaceLambda(place) })
    }

    /**
     * The map content carries only this weigh station, with an empty stop list and no place.
     */
    fun selectWeighStation(weighStation: WeighStationUiModel) {
        addJob(
            SELECT_LOCATION_FROM_WEIGH_STATION,
            viewModelScope.launch(Dispatchers.IO) {
                placesResult.postValue(
                    DisplayMapContent(
                        placeUiModel = null,
                        truckStops = emptyList(),
                        weighStations = listOf(weighStation),
                    ),
                )
            },
        )
    }

    fun searchTruckStopsByPlace(
        place: PlaceUiModel,
        visibleAreaRadius: Double?,
        mapMode: MapModeState,
    ) {
        searchedPlace.value = PlaceSelected(place)
        // Searched places need their location resolved first, while truck stops use their own
        // point. Any other place type only sets searchedPlace and launches nothing.
        if (place is PlaceUiModel.SearchedPlaceUiModel) {
            val entity = place.placeEntity
            addJob(
                SEARCH_TRUCK_STOPS_BY_PLACE,
                viewModelScope.launch(Dispatchers.IO) {
                    // When the place's location cannot be resolved, the job ends and only
                    // searchedPlace has changed. A successful resolve also saves the place to
                    // history through resolvePlaceLocation.
                    val placeLocation = resolvePlaceLocation(entity)
                    if (placeLocation == null) return@launch
                    lastLocation = placeLocation
                    searchRadius = visibleAreaRadius
                    val truckStops = fetchTruckStopsInArea(placeLocation, visibleAreaRadius, mapMode)
                    when (mapMode) {
                        is MapModeState.Parking -> {
                            // In Parking mode the pins are posted without the place, and the
                            // origin is cleared afterwards.
                            placesResult.postValue(
                                DisplayMapContent(
                                    placeUiModel = null,
                                    truckStops = truckStops,
                                ),
                            )
                            originPlace.postValue(ClearSearchState)
                        }
                        else -> {
                            placesResult.postValue(
                                DisplayMapContent(
                                    placeUiModel = place,
                                    truckStops = truckStops,
                                ),
                            )
                        }
                    }
                    stopsState.postValue(ListFetched(truckStops))
                },
            )
            return
        }
        if (place is PlaceUiModel.TruckStopModel) {
            val uiModel = place.truckStop
            addJob(
                SEARCH_TRUCK_STOPS_BY_STOPS,
                viewModelScope.launch(Dispatchers.IO) {
                    // A truck stop's own point is used directly, with no details fetch.
                    val point = uiModel.entity.locationPoint()
                    lastLocation = point
                    searchRadius = visibleAreaRadius
                    val truckStops = fetchTruckStopsInArea(point, visibleAreaRadius, mapMode)
                    when (mapMode) {
                        is MapModeState.Parking -> {
                            placesResult.postValue(
                                DisplayMapContent(
                                    placeUiModel = null,
                                    truckStops = truckStops,
                                ),
                            )
                            originPlace.postValue(ClearSearchState)
                        }
                        else -> {
                            placesResult.postValue(
                                DisplayMapContent(
                                    placeUiModel = place,
                                    truckStops = truckStops,
                                ),
                            )
                        }
                    }
                    stopsState.postValue(ListFetched(truckStops))
                },
            )
        }
    }

    fun selectDestinationPlace(place: PlaceUiModel) {
        // Writes the destination with value, so it must be called on the main thread.
        destinationPlace.value = PlaceSelected(place)
        // The picked place goes to the search history (R8's second copy of the same lambda,
        // SelectPlaceAltLambda).
        viewModelScope.launch(Dispatchers.IO) { SelectPlaceLambda(place) }
    }

    /**
     * Keeps the order of the items and drops any item that is neither a LocationItem nor a
     * TruckStopItem. postValue allows calls from any thread.
     */
    fun postRouteStops(routes: List<FilterItem>) {
        // Collect the route stop of each location and truck stop item
        val stops = routes.mapNotNull { item ->
            when (item) {
                is LocationItem -> item.routeStopModel
                is TruckStopItem -> item.routeStopModel
                else -> null
            }
        }
        routeStopsState.postValue(stops)
    }

    /**
     * True on a failure or an unparseable date. Otherwise it is true only when retryAttempt is
     * below 3 and at least 14 whole days have passed since lastSeenDate; toDays truncates, so 13
     * days and 23 hours gives false. Three or more attempts always give false.
     */
    suspend fun shouldShowBackgroundPermissionRetry(): Boolean {
        val result = dependencies.getBackgroundLocationPermissionAvailabilityUseCase.getResult()
        return when (result) {
            is Result.Success -> {
                val info = result.data
                if (info.retryAttempt < 3) {
                    val lastSeenDate = info.lastSeenDate
                    // ISO-8601 with milliseconds and a zone offset; any other format parses to
                    // null and takes the "show it" path.
                    val pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                    val parsedDate = AppUtils.parseDateOrNull(lastSeenDate, pattern)
                    if (parsedDate == null) {
                        true
                    } else {
                        val currentDate = Date()
                        val diff = currentDate.time - parsedDate.time
                        TimeUnit.MILLISECONDS.toDays(diff) >= 14L
                    }
                } else {
                    false
                }
            }
            is Result.Failure -> true
        }
    }

    suspend fun isCostSaverTooltipEnabled(): Boolean {
        val result = dependencies.getCostSaverRouteTooltipUseCase.getResult()
        return result.isDataTrue()
    }

    /** Records that the cost-saver route tooltip was shown (SeenTimestampSaver 1). */
    suspend fun saveCostSaverTooltipSeen() = SeenTimestampSaver(this, 1).saveSeenTimestamp()

    /** Records that the time-saver route tooltip was shown (SeenTimestampSaver's last case). */
    suspend fun saveTimeSaverTooltipSeen() = SeenTimestampSaver(this, 4).saveSeenTimestamp()

    /** Forgets the route settings, so no route is searched again from them. */
    fun clearRouteSettings() {
        routeSettings = null
    }

    suspend fun isHowBrariliaWorksEnabled(): Boolean {
        val result = dependencies.getHowBrariliaWorksUseCase.getResult()
        return result.isDataTrue()
    }

    suspend fun isTimeSaverTooltipEnabled(): Boolean {
        val result = dependencies.getTimeSaverRouteTooltipUseCase.getResult()
        return result.isDataTrue()
    }

    fun setMapMode(
        mode: MapMode,
        modeState: MapModeState,
    ) {
        // The use case records the tapped mode. modeState plays no part in the job.
        addJob(
            SEND_TAP_MAP_MODE,
            viewModelScope.launch(Dispatchers.IO) {
                // Records the mode the user tapped.
                dependencies.setClickedMapModeUseCase.getResult(mode)
            },
        )
    }

    /**
     * Null on a failure, as are the zoom level and referral variant getters below.
     */
    suspend fun getCheapestStopOnTop() =
        dependencies.getCheapestStopOnTopUseCase.getResult().dataOrNull

    /**
     * Example: the MainSearch variant returns the 200 minimum even with a visible radius of 35.0.
     * VisibleArea with 35.0 returns 35.0, VisibleArea with a null radius returns 200, and a failed
     * or unknown variant also returns 200.
     */
    suspend fun calculateMapCircleRadius(
        minimumRadius: Double,
        visibleAreaCircleRadius: Double?,
    ): Double {
        val result = dependencies.getMapCircleRadiusVariantUseCase.getResult()
        val variant = result.dataOrNull
        return when {
            variant == MapCircleRadiusVariantEntity.MapCircleRadiusVariantMainSearch -> minimumRadius
            variant == MapCircleRadiusVariantEntity.MapCircleRadiusVariantVisibleArea && visibleAreaCircleRadius != null -> visibleAreaCircleRadius
            else -> minimumRadius
        }
    }

    suspend fun getMapZoomLevel() =
        dependencies.getMapZoomLevelUseCase.getResult().dataOrNull

    suspend fun getReferralUxVariant() =
        dependencies.getReferralUxVariantUseCase.getResult().dataOrNull

    suspend fun isDeniedBackgroundLocation(): Boolean {
        val result = dependencies.getDeniedBackgroundLocationUseCase.getResult()
        return (result as? Result.Success)?.data == true
    }

    suspend fun isClusteringEnabled(): Boolean {
        val result = dependencies.getClusteringEnabledUseCase.getResult()
        return result.isDataTrue()
    }


    // -- What the map screen observes and calls ------------------------------------------------

    /** A view state for the screen to render (the handler's case 3). */
    val pickedPlace = MutableLiveData<FindFuelFragmentViewState>()

    /** Where the map's camera goes: a found point, or back to the default center. */
    val placeSuggestions = MutableLiveData<FuelSearchEffect>()

    /** The drawer's station list: loaded or updated. */
    val routeSearchReset = MutableLiveData<StationsUpdate>()

    /** Reloads the drawer's recommended truck stops (the list is not read). */
    val resetEvent = MutableLiveData<List<*>>()

    /** A truck stop whose pin changed (null: none). */
    val checkpointAddOns = MutableLiveData<TruckStopChoice?>()

    /** The popular routes of the search panel. */
    val errorEvent = MutableLiveData<List<*>>()

    /** Resets of the recommendations list. */
    val announcement = MutableLiveData<RecommendationsResetState>()

    /** The recommendations list: loading, idle or loaded. */
    val recentFillUp = MutableLiveData<RecommendationsState>()

    /** The load states of the recent purchases page (RecentPurchasesLambda). */
    val mapEvent = MutableLiveData<FuelSearchCommand>()

    /** Whether parking became available on the map (its explainer is shown then). */
    val rewardsNotification = MutableLiveData<Boolean>()

    /** The route the route search shows. */
    val selectedRoute = MutableLiveData<FuelSearchInput>()

    /** The route searched last with all its stops (null: no route, or its search failed). */
    var routeSearchedResult: CommonRouteItem? = null

    /**
     * The route's result under each fuel option's label (the route tabs other than "all truck
     * stops"); null while the route has no such options, so a tab falls back to empty results.
     */
    var fuelStopResultMap: Map<String, com.brarilia.brarilia.fuelsearch.model.FuelSearchResult>? = null

    /** The filters applied from the map-filters screen (null: none). */
    var appliedFilters: List<*>? = null

    /** The point of the last truck-stop search around a point. */
    var searchCenter: PointEntity? = null

    /** Whether the route list shows one fuel option's stops rather than the whole route's. */
    var isDisplayingFuelStops = false

    /**
     * Searches the truck stops around [center] (the stored search radius; the zoom only tells
     * that the map is shown).
     */
    fun searchTruckStops(center: PointEntity, zoom: Float?, mapMode: MapModeState) {
        searchCenter = center
        // Uses the stored searchRadius rather than a radius from the caller. The area search then
        // sets searchCenter again inside its job.
        searchTruckStopsInArea(center, searchRadius, mapMode)
    }

    /**
     * Moves the map to the device's location, when it is known.
     */
    fun moveToUserLocation() {
        // Leaves the camera where it is when the location cannot be fetched. The update to
        // lastLocation can also trigger the first-location reload.
        addJob(
            MOVE_TO_USER_LOCATION,
            viewModelScope.launch(dispatcher) {
                val location = fetchCurrentLocation() ?: return@launch
                lastLocation = location
                placeSuggestions.postValue(FoundPoint(LatLng(location.latitude, location.longitude)))
            },
        )
    }

    /**
     * Refreshes the last known location when location is enabled.
     */
    suspend fun updateLocation(locationEnabled: Boolean) {
        // Runs in the caller's coroutine context. With location disabled, lastLocation keeps
        // whatever value it last had.
        if (locationEnabled) {
            fetchCurrentLocation()?.let { lastLocation = it }
        }
    }

    /** Stops around the device's location (weighStationsState: loading, then the origin or a failure). */
    fun searchNearCurrentLocation(radius: Double?, mapMode: MapModeState) {
        addJob(SEARCH_NEAR_CURRENT_LOCATION, viewModelScope.launch(dispatcher) { NearbyStopsByPointLoader(radius, mapMode) })
    }

    /** Stops around a searched place or a truck stop. */
    fun searchNearPlace(place: PlaceUiModel, radius: Double?, mapMode: MapModeState) {
        addJob(
            SEARCH_NEAR_PLACE,
            viewModelScope.launch(dispatcher) {
                when (place) {
                    is PlaceUiModel.SearchedPlaceUiModel -> PlaceStopsLoader(place.placeEntity, radius, mapMode)
                    is PlaceUiModel.TruckStopModel -> selectTruckStop(place.truckStop, radius, mapMode)
                    is PlaceUiModel.CurrentPlaceUiModel -> NearbyStopsByPointLoader(radius, mapMode)
                }
            },
        )
    }

    /** Weigh stations around a searched place: the bounds of the circle around its location. */
    fun searchWeighStationsNearPlace(place: PlaceUiModel.SearchedPlaceUiModel) {
        addJob(
            SEARCH_WEIGH_STATIONS_NEAR_PLACE,
            viewModelScope.launch(dispatcher) {
                val location = resolvePlaceLocation(place.placeEntity) ?: return@launch
                val center = LatLng(location.latitude, location.longitude)
                // searchRadius is in miles and is converted to meters; with none stored, 50,000 m
                // is used.
                val radius = searchRadius?.let(ConversionUtils::milesToMeters) ?: WEIGH_STATIONS_RADIUS_METERS
                // Headings 45 and 225 give the northeast and southwest corners, each radius meters
                // from the center. For 50,000 m, that is a square about 70.7 km on each side.
                val bounds = com.google.maps.android.SphericalUtil.computeOffset(center, radius, 45.0) to
                    com.google.maps.android.SphericalUtil.computeOffset(center, radius, 225.0)
                // Starts the bounds search as its own keyed job, so the location check and the
                // bounds update happen there.
                searchWeighStationsInBounds(MapBounds(bounds.first, bounds.second))
            },
        )
    }

    /** The active announcement for the installed version (loadingState: AnnouncementSelected, or AnnouncementDisabledState). */
    fun loadAnnouncement() {
        // Registered under a literal key rather than a companion constant.
        addJob("loadAnnouncement", viewModelScope.launch(dispatcher) { LoadAnnouncementLambda() })
    }

    /**
     * The drawer's own content: its popular routes (errorEvent), and whether its recommended stops
     * are available (placeDetailState).
     */
    fun loadDrawerContent() {
        // Posted before the availability job starts, so the popular routes appear without waiting
        // for it.
        errorEvent.postValue(POPULAR_ROUTES)
        addJob("loadRecommendationsAvailability", viewModelScope.launch(dispatcher) { RecommendationsAvailabilityLambda(this@FindFuelViewModel)() })
    }

    suspend fun loadRecentlyViewed() = RecentStopsLoader()

    suspend fun loadRecentPurchases() = RecentPurchasesLambda()

    suspend fun loadOriginPlaceByLocation() = CurrentPlaceLoader()

    /**
     * At most one popup is posted, checked in this order: push permission, card FAQ, referral,
     * accepted invitation, complete profile. If none applies, nothing is posted.
     */
    suspend fun fetchMapPopups() {
        val vm = this
        val deps = vm.dependencies
        val notifications = deps.getNotificationsUpsellAvailabilityUseCase.getResult()
        // Offered only when the upsell is available and notifications are turned off in the
        // system.
        if (notifications.isDataTrue() &&
            !deps.pushNotificationManager.notificationManager.areNotificationsEnabled()
        ) {
            vm.popularRoutesReset.postValue(PushNotificationPopup)
            return
        }
        // Each check below runs only after the earlier ones have declined, so the card, referral
        // and invitation calls are skipped once a popup is posted.
        if (vm.isFleetCardIssued()) {
            vm.popularRoutesReset.postValue(BrariliaCardFaqPopup)
            return
        }
        if (vm.isOptionAvailable()) {
            vm.popularRoutesReset.postValue(ReferralPopup)
            return
        }
        val entity = vm.fetchNotificationSummary()
        if (entity != null) {
            vm.popularRoutesReset.postValue(
                InvitationAcceptedPopup(entity, entity.referred.run { InvitationUIModel(name, phone, email) }),
            )
            return
        }
        val profile = deps.getCompleteProfileUpsellAvailabilityUseCase.getResult()
        // Any Success posts the profile popup, whatever its data holds.
        if (profile is Result.Success<*>) {
            vm.popularRoutesReset.postValue(CompleteProfilePopup)
        }
    }


    suspend fun setBrariliaCardFaqDialogViewed() = PromptDismissLambda(this, PromptDismissLambda.PROMPT_CARD_FAQ).run()


    /** The job name of the search the map runs now (the other map search is cancelled). */
    var searchMode: String = SEARCH_TRUCK_STOPS_IN_AREA
        /**
         * Changed only through setSearchMode, which also cancels the competing search.
         */
        private set

    /**
     * Cancels whichever of the area and weigh-station searches is not the given one. Example:
     * passing SEARCH_WEIGH_STATION_IN_BOUNDS cancels the area search, while any other key cancels
     * both.
     */
    fun setSearchMode(jobName: String) {
        searchMode = jobName
        listOf(SEARCH_TRUCK_STOPS_IN_AREA, SEARCH_WEIGH_STATION_IN_BOUNDS).filter { it != jobName }.forEach(::cancelJob)
    }

    /** Searches the truck stops around the map's center (the stored radius, the current mode). */
    fun searchAroundLocation(center: LatLng, force: Boolean) {
        // Skips the search when the center equals the last one exactly, unless force is set.
        // Comparison is on raw doubles, so even a tiny camera move counts as new.
        if (!force && searchCenter?.let { it.latitude == center.latitude && it.longitude == center.longitude } == true) return
        val point = PointEntity(center.latitude, center.longitude)
        searchCenter = point
        searchTruckStopsInArea(point, searchRadius, if (parkingMode) MapModeState.Parking else MapModeState.Fuel)
    }

    /** The items of the optimized route shown in the drawer (empty: no optimized route). */
    var optimizedRouteItems: List<*> = emptyList<Any>()

    /**
     * True once setOptimizedRoute has stored any item.
     */
    val optimizedRouteCreated: Boolean
        get() = optimizedRouteItems.isNotEmpty()

    fun setOptimizedRoute(items: List<*>) {
        optimizedRouteItems = items
    }

    /**
     * Registered under its own key, so the two prompt dismissals can run side by side.
     */
    fun dismissContactSupportPrompt() {
        addJob(
            DISMISS_CONTACT_SUPPORT,
            viewModelScope.launch(dispatcher, block = PromptDismissLambda(this, PromptDismissLambda.RESERVATION_NOT_RECEIVED)),
        )
    }

    fun dismissTwoFaWarningPrompt() {
        addJob(DISMISS_TWO_FA, viewModelScope.launch(dispatcher, block = PromptDismissLambda(this, PromptDismissLambda.RESERVATION_2FA)))
    }


    /**
     * The stops of the whole route (the "all truck stops" tab): the route searched last with its
     * stops, shown again when [reDraw]; without a route, the route settings are searched.
     */
    suspend fun searchAllTruckStopsInRoute(reDraw: Boolean) {
        val route = currentRoute
        val settings = routeSettings
        // With no stored route, searches again from routeSettings when present; the results then
        // arrive through routeResult. With neither, nothing happens.
        if (route == null) {
            if (settings != null) searchRoute(settings)
            return
        }
        val allStops = routeSearchedResult ?: return
        // The flag goes back to the whole route even when reDraw is false and nothing is posted.
        isDisplayingFuelStops = false
        if (reDraw) {
            routeResult.postValue(SelectedRoute(allStops))
        }
    }

    /**
     * Job keys for addJob and cancelJob: each launch type has its own key, and setSearchMode and
     * the route searches cancel by these names.
     */
    companion object {
        private const val LOAD_OR_REFRESH_MAP_CONTENT = "reloadStations"
        private const val SEARCH_CURRENT_LOCATION = "searchCurrentLocation"
        private const val SEARCH_OPTIMIZED_ROUTES = "searchOptimizedRoutes"
        private const val SEARCH_ROUTE = "searchRoute"
        private const val SEARCH_PLACES_AND_TRUCK_STOPS = "searchPlacesAndTruckStops"
        private const val SEARCH_PLACES_AND_STOPS = "search-places-stops"
        private const val SEARCH_TRUCK_STOPS_BY_CURRENT_LOCATION = "searchTruckStopsByCurrentLocation"
        private const val SEARCH_TRUCK_STOPS_IN_AREA = "searchTruckStopsInArea"
        private const val SEARCH_TRUCK_STOPS_BY_PLACE = "searchTruckStopsByPlace"
        private const val SELECT_LOCATION_FROM_PLACE = "selectLocationFromPlace"
        private const val SEARCH_WEIGH_STATION_IN_BOUNDS = "searchWeighStationInBounds"
        private const val SELECT_LOCATION_FROM_WEIGH_STATION = "selectLocationFromWeighStation"
        private const val SEARCH_TRUCK_STOPS_BY_STOPS = "searchTruckStopsByStops"
        private const val GET_RECOMMENDED_STOPS = "loadRecommendedStops"
        private const val SEND_TAP_MAP_MODE = "setMapMode"
        private const val MOVE_TO_USER_LOCATION = "moveToUserLocation"
        private const val DISMISS_CONTACT_SUPPORT = "dismissContactSupportPrompt"
        private const val DISMISS_TWO_FA = "dismissTwoFaWarningPrompt"
        private const val SEARCH_NEAR_CURRENT_LOCATION = "searchNearCurrentLocation"
        private const val SEARCH_NEAR_PLACE = "searchNearPlace"
        private const val SEARCH_WEIGH_STATIONS_NEAR_PLACE = "searchWeighStationsNearPlace"
        /**
         * Used by searchWeighStationsNearPlace when no searchRadius is stored.
         */
        private const val WEIGH_STATIONS_RADIUS_METERS = 50_000.0

        /**
         * Whether the place stream holds a selected place.
         */
        @JvmStatic
        fun hasSelection(data: androidx.lifecycle.LiveData<FuelSearchCommand>): Boolean = data.value is PlaceSelected
    }

    // ffevent: members for CarrierCollectorDialog
    /** Once the complete-profile dialog is gone, the map's next popup (if any) is looked up. */
    fun onCarrierCollectorDismissed() {
        // Looks up the popups again after the dialog closes, so at most one more popup is posted.
        launchJob("loadMapPopups", viewModelScope.launch(dispatcher) { fetchMapPopups() })
    }
}
