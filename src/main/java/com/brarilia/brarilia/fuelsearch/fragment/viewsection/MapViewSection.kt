/*
 * Drives the Google Map on the fuel-search screen by drawing truck-stop markers, the circular
 * search area and route polylines, moving the camera and showing a timed toast over the map. Every
 * public entry point runs its work through performViewAction against the owning FindFuelFragment,
 * reaching its map, view bindings, view model and other sections. Drawn objects live in keyed
 * collections of three managers that initialMapSetup creates, so drawing calls before that find no
 * collection and do nothing. Boolean flags record which first-time steps have run: the initial
 * location request, the onboarding search, the map listeners and the first camera framing. The
 * selected marker is held in two fields and restored by id whenever markers are redrawn.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.SphericalUtil
import com.google.maps.android.collections.CircleManager
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolylineManager
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.common.utils.ConversionUtils
import com.brarilia.brarilia.domain.checkout.entity.LastTransactionTimeInfoEntity
import com.brarilia.brarilia.domain.session.entity.MapStyle
import com.brarilia.brarilia.extensions.runWhenLocationEnabled
import com.brarilia.brarilia.extensions.runWithLocationCheck
import com.brarilia.brarilia.extensions.showToast
import com.brarilia.brarilia.extensions.maps.getLatLngBoundsFrom
import com.brarilia.brarilia.extensions.maps.zoomTo
import com.brarilia.brarilia.extensions.maps.zoomToArea
import com.brarilia.brarilia.extensions.maps.zoomToPoint
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.map.TruckStopMarkerManager
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import com.brarilia.brarilia.fuelsearch.model.TruckStopMarkerExtras
import com.brarilia.brarilia.maps.USA_CENTER_POINT
import com.brarilia.brarilia.maps.getVisibleAreaRadiusInMiles
import com.brarilia.brarilia.maps.extensions.getOrCreateCollection
import com.brarilia.brarilia.maps.mapper.LatLngToPointEntity
import com.brarilia.brarilia.maps.model.RouteUIModel
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no map of its own and reads everything through the fragment on each call, so it only works
 * while the fragment has a map and bindings. Most methods return this through performViewAction,
 * which lets callers chain them.
 */
internal class MapViewSection(private val fragment: FindFuelFragment) {

    /**
     * Id of the selected truck stop; addTruckStopMarker compares against it to redraw that stop as
     * SELECTED after a full marker refresh.
     */
    private var selectedTruckStopId: String? = null
    /**
     * Marker currently shown as selected; set only through setTruckStopMarkerSelection and cleared
     * together with selectedTruckStopId.
     */
    private var selectedTruckStopMarker: Marker? = null
    /**
     * The three managers stay null until setupMapManagers runs, and every collection getter
     * returns null until then.
     */
    private var markerManager: MarkerManager? = null
    private var polylineManager: PolylineManager? = null
    private var circleManager: CircleManager? = null

    /**
     * Radii in miles: the main search circle, the visible-area limit above which markers shrink,
     * and the tight camera radius for later current-location jumps.
     */
    object SearchRadius {
        const val VISIBLE_PRICES = 250.0
        const val MAIN_SEARCH = 335.0
        const val CURRENT_LOCATION = 5.0
    }

    /**
     * Collection keys. ROUTE is used in both the marker and the polyline manager, which keep
     * separate collections, so the shared key does not clash.
     */
    object CollectionIdentifiers {
        const val TRUCK_STOPS = "truck_stops"
        const val SEARCH_AREA = "search_area"
        const val ROUTE = "route"
    }

    /**
     * Z-indexes that keep a selected stop (2) above other stops (1), and both above the circle and
     * route line (0).
     */
    object GeometriesElevation {
        const val TRUCK_STOP = 1f
        const val SELECTED_TRUCK_STOP = 2f
        const val OTHER_GEOMETRIES = 0f
    }

    /**
     * Separate request codes passed to runWithLocationCheck for the initial (onboarding or region)
     * flow and for the ordinary current-location flow.
     */
    object RequestCodes {
        const val INITIAL_LOCATION = 200
        const val CURRENT_LOCATION = 100
    }

    /**
     * Set by setupMapEvents; also gates hasLeftView and, in refreshContent, whether loadContent is
     * called.
     */
    var hasConfiguredMapEvents: Boolean = false
        private set
    var hasPerformedFirstCurrentLocationSearch: Boolean = false
        private set
    var hasPerformedFirstSearch: Boolean = false
        private set
    var isRegionSelected: Boolean = false
        private set
    /**
     * Becomes true only inside the block that requestInitialLocation hands to
     * runWithLocationCheck, and from then on shouldRequestInitialLocation returns false.
     */
    var hasRequestedInitialLocationAccess: Boolean = false
    /**
     * One-shot flag that the camera-idle listener consumes: when true, the next idle position
     * starts a search in area and the flag is reset.
     */
    private var searchInAreaEnabled: Boolean = false
    var hasLeftView: Boolean = false
        private set
    /**
     * Built on first use with the fragment context of that moment; releaseResources also triggers
     * creation if nothing has used it yet.
     */
    private val truckStopMarkerManager: TruckStopMarkerManager by lazy {
        TruckStopMarkerManager(fragment.context)
    }
    var truckStopMarkerSelected: Marker? = null

    /**
     * Null means no route is drawn; otherwise it gathers route points and, through
     * addTruckStopMarker, the locations of stops drawn afterwards, so the route zoom also fits
     * them.
     */
    private var routeSearchLatLngBounds: LatLngBounds.Builder? = null
    /**
     * Keeps performOnboardingSearch from running its region search more than once per instance.
     */
    private var hasPerformedOnBoardingSearch = false

    /**
     * Map setup must come first because it creates the managers that control actions and later
     * drawing depend on.
     */
    fun setup() {
        initialMapSetup()
        setupMapControlActions()
    }

    /**
     * Shows the map container and then the controls, whose own conditions still decide which
     * buttons appear.
     */
    fun show(): MapViewSection = performViewAction {
        it.viewBindingAccessor?.mapSectionParent?.isVisible = true
        showMapControls()
    }

    fun hide(): MapViewSection = performViewAction {
        it.viewBindingAccessor?.mapSectionParent?.isVisible = false
        hideMapControls()
    }

    /**
     * Does nothing at all if the fragment has no GoogleMap yet, so no managers, controls or
     * default map style. Starts with a wide camera on USA_CENTER_POINT at zoom 3.5.
     */
    private fun initialMapSetup(): MapViewSection = performViewAction {
        it.googleMap?.let { map ->
            map.zoomTo(USA_CENTER_POINT, zoom = 3.5f)
            setupMapControls()
            setupMapManagers(googleMap = map)
            enableMyLocationIndicator()
            // During onboarding the location request is skipped here, and the onboarding flow
            // triggers it later through performInitialLocation.
            if (fragment.argumentsAccessor.shouldStartUntilCompleteOnboarding()) Unit
            else performInitialLocationRequest()
            it.viewModel.loadDefaultMapStyle()
        }
    }

    /**
     * Cancels any pending toast job and picks the marker size from the current zoom before
     * redrawing all stops.
     */
    fun showTruckStopResults(
        truckStops: List<TruckStopUIModel>
    ) = performViewAction {
        hasPerformedFirstSearch = true
        hideMapToast()
        it.cancelJob("showMapToast")
        drawTruckStopMarkers(
            truckStops,
            getTruckStopMarkersState()
        )
    }

    /**
     * Unlike the other toast methods this waits 2000 ms by default before showing, giving the
     * camera time to settle.
     */
    fun showTruckStopsSearchEmptyResultsToast(
        delay: Long = 2000L
    ) = performViewAction {
        fragment.cancelJob("showMapToast")
        hasPerformedFirstSearch = true
        showMapToast(
            message = fragment.getString(R.string.title_no_brarilia_stops_yet),
            openTransitionDelay = delay
        )
    }

    fun showTruckStopsRouteSearchEmptyResultsToast() = performViewAction {
        it.cancelJob("showMapToast")
        hasPerformedFirstSearch = true
        showMapToast(
            message = fragment.getString(R.string.title_no_results_route),
            openTransitionDelay = 100
        )
    }

    fun showMapToastMessage(
        message: String
    ) = performViewAction {
        it.cancelJob("showMapToast")
        hasPerformedFirstSearch = true
        showMapToast(
            message = message,
            openTransitionDelay = 100
        )
    }

    /**
     * Clears the no-results toast, redraws the circle and drops far-away large markers before
     * asking the view model for stops within the 335-mile radius.
     */
    @Suppress("detekt.MagicNumber")
    internal fun performTruckStopsSearchInArea(
        center: LatLng
    ) = performViewAction {
        hideMapToast()
        drawSearchArea(center = center)
        removeTruckStopMarkerOutSideSearchArea(center = center)
        it.viewModel.searchStopsInArea(
            centerPoint = LatLngToPointEntity.mapFrom(center),
            searchRadius = SearchRadius.MAIN_SEARCH
        )
    }

    /**
     * Enables the one-shot area search first, so a camera-idle event after this may start a second
     * search at the camera target.
     */
    fun performDefaultSearch() {
        enableSearchInArea()
        performTruckStopsSearchInArea(center = USA_CENTER_POINT)
    }

    /**
     * Replaces any previous circle, so at most one search area is on the map; nothing is drawn
     * without a context or before the circle manager exists.
     */
    @Suppress("detekt.MagicNumber")
    fun drawSearchArea(
        center: LatLng
    ) = performViewAction { viewAction ->
        viewAction.context?.let { viewContext ->
            getSearchAreaCollection()?.let { searchAreaCollection ->
                searchAreaCollection.clear()
                CircleOptions().also { circleOptions ->
                    circleOptions.center(center)
                    // CircleOptions takes its radius in meters, so the mile constant is converted.
                    circleOptions.radius(ConversionUtils.milesToMeters(SearchRadius.MAIN_SEARCH))
                    circleOptions.zIndex(GeometriesElevation.OTHER_GEOMETRIES)
                    circleOptions.strokeColor(ContextCompat.getColor(viewContext, R.color.routeLine))
                    circleOptions.strokeWidth(
                        viewContext.resources.getDimensionPixelSize(
                            R.dimen.search_area_stroke
                        ).toFloat()
                    )
                    searchAreaCollection.addCircle(circleOptions)
                }
            }
        }
    }

    /**
     * Returns null until setupMapManagers has run.
     */
    private fun getSearchAreaCollection(): CircleManager.Collection? =
        circleManager?.getOrCreateCollection(CollectionIdentifiers.SEARCH_AREA)

    fun removeSearchArea(): Unit? = getSearchAreaCollection()?.clear()

    /**
     * Only JUMBO markers are removed; MINIMIZED markers stay even when they lie outside the new
     * search circle.
     */
    private fun removeTruckStopMarkerOutSideSearchArea(
        center: LatLng
    ) = performViewAction {
        // Registered under its own job key and run only while the fragment is resumed, as
        // launchWhenResumed suspends the block until then.
        it.runJobCancellingPrevious(
            "removeTruckStopMarkerOutSideSearchArea",
            it.lifecycleScope.launchWhenResumed {
                getTruckStopMarkersCollection()?.let { collection ->
                    collection.markers
                        ?.filter { marker ->
                            val markerExtras = marker.tag as? TruckStopMarkerExtras
                            val markerPosition = marker.position
                            // A marker without TruckStopMarkerExtras gives a null state, so it
                            // never matches and is kept.
                            markerExtras?.state == TruckStopMarkerExtras.State.JUMBO
                                    && !isPointInSearchArea(
                                        center = center,
                                        point = markerPosition
                                    )
                        }?.forEach { marker ->
                            collection.remove(marker)
                        }
                }
            }
        )
    }

    /**
     * Great-circle distance from SphericalUtil in meters, converted to miles; the check is
     * inclusive, so a point exactly 335 miles away counts as inside.
     */
    @Suppress("detekt.MagicNumber")
    internal fun isPointInSearchArea(center: LatLng, point: LatLng): Boolean =
        ConversionUtils.metersToMiles(
            SphericalUtil.computeDistanceBetween(center, point)
        ) <= SearchRadius.MAIN_SEARCH

    /**
     * Draws one geodesic polyline through the route points after clearing both route collections,
     * and feeds every point into the route bounds for later zooming.
     */
    @Suppress("detekt.LongMethod")
    fun drawRoute(route: RouteUIModel) = performViewAction {
        it.context?.let { context ->
            getRoutePolylineCollection()?.let { polylineCollection ->
                getRouteMarkerCollection()?.let { markerCollection ->
                    it.runJobCancellingPrevious(
                        "drawRoute",
                        it.lifecycleScope.launchWhenResumed {
                            // Both route collections are emptied so only one route is visible, but
                            // the bounds builder is not reset, so points from earlier routes stay
                            // in it until removeRoute or clearRouteSearchBounds.
                            markerCollection.clear()
                            polylineCollection.clear()
                            // Calling getRouteSearchBounds creates the builder when missing, which
                            // makes hasDrawnRoute true from here on.
                            route.points.forEach { point ->
                                getRouteSearchBounds().include(point)
                            }
                            polylineCollection.addPolyline(
                                PolylineOptions().apply {
                                    addAll(route.points)
                                    width(
                                        context.resources.getDimension(
                                            R.dimen.route_line_stroke
                                        )
                                    )
                                    color(ContextCompat.getColor(context, R.color.routeLine))
                                    jointType(JointType.ROUND)
                                    // Geodesic segments follow the earth's curvature, which shows
                                    // on long truck routes across the country.
                                    geodesic(true)
                                    zIndex(GeometriesElevation.OTHER_GEOMETRIES)
                                }
                            )
                        }
                    )
                }
            }
        }
    }

    private fun getRouteMarkerCollection(): MarkerManager.Collection? =
        markerManager?.getOrCreateCollection(CollectionIdentifiers.ROUTE)

    private fun getRoutePolylineCollection(): PolylineManager.Collection? =
        polylineManager?.getOrCreateCollection(CollectionIdentifiers.ROUTE)

    /**
     * Drops the bounds first so later stop markers stop extending a route that is gone.
     */
    fun removeRoute() {
        clearRouteSearchBounds()
        getRoutePolylineCollection()?.clear()
        getRouteMarkerCollection()?.clear()
    }

    /**
     * Padding of 200 is passed to zoomToArea so edge points are not pressed against the map
     * border.
     */
    fun zoomMapCameraToRouteSearchBounds() = performViewAction {
        routeSearchLatLngBounds?.let { routeSearchBounds ->
            // building empty bounds throws, which is ignored here
            runCatching {
                it.googleMap?.zoomToArea(bounds = routeSearchBounds.build(), padding = 200)
            }
        }
    }

    /**
     * Lazily creates and stores the builder, so callers always get the same one until it is
     * cleared.
     */
    internal fun getRouteSearchBounds(): LatLngBounds.Builder =
        routeSearchLatLngBounds ?: LatLngBounds.builder().also {
            routeSearchLatLngBounds = it
        }

    /**
     * True as soon as a builder exists, even when no point has been added yet.
     */
    fun hasDrawnRoute(): Boolean = routeSearchLatLngBounds != null

    fun clearRouteSearchBounds() {
        routeSearchLatLngBounds = null
    }

    /**
     * Turns off compass, toolbar, built-in location button, rotation, and scrolling while a rotate
     * or zoom gesture is running.
     */
    private fun setupMapControls() = performViewAction {
        it.googleMap?.uiSettings?.apply {
            isCompassEnabled = false
            isMapToolbarEnabled = false
            isMyLocationButtonEnabled = false
            isRotateGesturesEnabled = false
            isScrollGesturesEnabledDuringRotateOrZoom = false
        }
    }

    /**
     * The blue dot is enabled when fine or coarse location is granted. It is never turned off
     * here.
     */
    fun enableMyLocationIndicator() = performViewAction {
        // Without a binding context the permission check is skipped and the indicator stays as it
        // was.
        it.viewBindingAccessor?.context?.let { viewContext ->
            if (ActivityCompat.checkSelfPermission(
                    viewContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                    viewContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                it.googleMap?.isMyLocationEnabled = true
            }
        }
    }

    /**
     * Collections created by these managers only exist for this GoogleMap; calling this again
     * would replace the managers without touching objects already drawn.
     */
    private fun setupMapManagers(googleMap: GoogleMap) {
        markerManager = MarkerManager(googleMap)
        circleManager = CircleManager(googleMap)
        polylineManager = PolylineManager(googleMap)
    }

    /**
     * Builds the time text from up to three plural parts and shows it in the map toast without an
     * open delay.
     */
    fun showLastTransactionToast(
        timeInfo: LastTransactionTimeInfoEntity
    ) = performViewAction {
        val timeMessage = StringBuilder()
        // The hours part appears only for a positive count, e.g. hours = 2 gives the two-hours
        // plural.
        if (timeInfo.hours > 0) timeMessage.append(
            it.resources.getQuantityString(
                R.plurals.hours, timeInfo.hours, timeInfo.hours
            )
        )
        // Minutes are added only below maxRange hours and only for 1 to 59; for hours = 2, minutes
        // = 15 and a larger maxRange the text is the hours plural, a space, then the minutes
        // plural.
        if (timeInfo.hours < timeInfo.maxRange && timeInfo.minutes in 1..59) {
            if (timeInfo.hours > 0) timeMessage.append(" ")
            timeMessage.append(
                it.resources.getQuantityString(
                    R.plurals.minutes, timeInfo.minutes, timeInfo.minutes
                )
            )
        }
        // Seconds are shown only when both hours and minutes are zero or below, e.g. 0 h, 0 min,
        // 30 s gives just the seconds plural; with every part zero an empty text goes into the
        // message.
        if (timeInfo.hours <= 0 && timeInfo.minutes <= 0 && timeInfo.seconds in 1..59)
            timeMessage.append(
                it.resources.getQuantityString(
                    R.plurals.seconds, timeInfo.seconds, timeInfo.seconds
                )
            )
        showMapToast(
            message = it.getString(R.string.title_last_transaction, timeMessage.toString())
        )
    }

    /**
     * Shows the message after openTransitionDelay, hides it after closeTransitionDelay (3000 ms by
     * default), then runs doOnDismiss. All toasts share the "showMapToast" job key, which the
     * cancelJob calls elsewhere use.
     */
    private fun showMapToast(
        message: String,
        openTransitionDelay: Long = 0L,
        closeTransitionDelay: Long = 3000L,
        doOnDismiss: (() -> Unit)? = null,
    ) = performViewAction {
        it.runJobCancellingPrevious(
            "showMapToast",
            it.lifecycleScope.launchWhenResumed {
                // Both delays suspend inside launchWhenResumed, so the wait pauses while the
                // fragment is not resumed.
                delay(openTransitionDelay)
                // If the binding has no toast view nothing is shown and doOnDismiss is not called.
                it.viewBindingAccessor?.mapToast?.let { mapToast ->
                    mapToast.text = message
                    mapToast.isVisible = true
                    delay(closeTransitionDelay)
                    mapToast.isVisible = false
                    doOnDismiss?.invoke()
                }
            }
        )
    }

    /**
     * Only hides the view; a job still waiting in its open delay can show the toast again later.
     */
    private fun hideMapToast() = performViewAction {
        it.viewBindingAccessor?.mapToast?.isVisible = false
    }

    /**
     * Either starts the onboarding or region flow, or asks for the current location and loads the
     * content right away.
     */
    private fun performInitialLocationRequest() = performViewAction {
        if (shouldRequestInitialLocation()) requestInitialLocation() else {
            requestCurrentLocation()
            it.viewModel.loadContent()
        }
    }

    /**
     * Public entry for starting the initial flow later, e.g. after onboarding, and it does nothing
     * once access was requested.
     */
    fun performInitialLocation() {
        if (shouldRequestInitialLocation()) requestInitialLocation()
    }

    /**
     * True while the initial request has not yet succeeded and the screen was opened for
     * onboarding or with a region argument; with neither, it is false from the start.
     */
    private fun shouldRequestInitialLocation() = !hasRequestedInitialLocationAccess
            && (fragment.argumentsAccessor.shouldStartUntilCompleteOnboarding()
            || fragment.argumentsAccessor.region != null
            )

    /**
     * The flag is set inside the block, so it only becomes true when runWithLocationCheck runs
     * that block.
     */
    private fun requestInitialLocation() = performViewAction { viewAction ->
        viewAction.runWithLocationCheck(
            requestCode = RequestCodes.INITIAL_LOCATION, block = {
                hasRequestedInitialLocationAccess = true
                performOnboardingSearch()
            })
    }

    /**
     * The fetched location is delivered by the view model, not returned here.
     */
    fun requestCurrentLocation(): MapViewSection = performViewAction { viewAction ->
        viewAction.runWithLocationCheck(
            requestCode = RequestCodes.CURRENT_LOCATION, block = {
                viewAction.viewModel.fetchCurrentLocation()
            })
    }

    private fun getTruckStopMarkersCollection(): MarkerManager.Collection? =
        markerManager?.getOrCreateCollection(CollectionIdentifiers.TRUCK_STOPS)

    /**
     * Returning true from the listener consumes the click, so the map's default marker behaviour
     * (info window, camera move) does not run and selection is handled here.
     */
    private fun setupTruckStopMarkerCollectionActions() {
        getTruckStopMarkersCollection()?.setOnMarkerClickListener(
            GoogleMap.OnMarkerClickListener { marker ->
                showSelectedTruckStopFromMarker(marker)
                true
            }
        )
    }

    /**
     * Clears and redraws every truck-stop marker inside a resumed-only job; all new markers get
     * the same state unless one matches the selected id.
     */
    @Suppress("detekt.NestedBlockDepth")
    private fun drawTruckStopMarkers(
        truckStops: List<TruckStopUIModel>,
        state: TruckStopMarkerExtras.State
    ) = performViewAction {
        getTruckStopMarkersCollection()?.let { collection ->
            it.runJobCancellingPrevious(
                "drawTruckStopMarkers",
                it.lifecycleScope.launchWhenResumed {
                    // Clearing and adding happen inside the same job, so a newer call cannot
                    // interleave its markers with this redraw.
                    removeTruckStopMarkers()
                    truckStops.forEach { truckStop ->
                        addTruckStopMarker(
                            truckStop = truckStop,
                            state = state,
                            collection = collection
                        )
                    }
                }
            )
        }
    }

    fun removeTruckStopMarkers(): Unit? = getTruckStopMarkersCollection()?.clear()

    /**
     * Stops without a location are skipped. A cached icon gives the final marker at once;
     * otherwise a default icon is drawn and the real one is fetched in the background.
     */
    private fun addTruckStopMarker(
        truckStop: TruckStopUIModel,
        state: TruckStopMarkerExtras.State,
        collection: MarkerManager.Collection
    ) {
        truckStop.location?.let { truckStopLocation ->
            routeSearchLatLngBounds?.include(truckStopLocation)
            // Keeps an earlier selection visible across redraws, e.g. a stop with
            // selectedTruckStopId is drawn SELECTED even when the zoom asks for MINIMIZED.
            val newState =
                if (selectedTruckStopId == truckStop.id) TruckStopMarkerExtras.State.SELECTED else state
            val markerOptions = MarkerOptions()
                .position(truckStopLocation)
                .title(truckStop.name)
                .zIndex(GeometriesElevation.TRUCK_STOP)
            // Cached icons are looked up per stop and state, so a SELECTED icon can be missing
            // while the JUMBO one is cached.
            truckStopMarkerManager.getCachedMarkerIcon(truckStop = truckStop, state = newState)
                ?.let { icon ->
                    collection.addMarker(markerOptions.icon(icon)).apply {
                        tag = TruckStopMarkerExtras(
                            truckStop = truckStop,
                            state = newState
                        )
                        if (newState == TruckStopMarkerExtras.State.SELECTED)
                            setTruckStopMarkerSelection(
                                truckStopId = truckStop.id, marker = this
                            )
                    }
                    // Returns early so the default-icon path below is not run as well.
                    return
                }
            // Both branches set the same extras tag, which the click, update and removal code all
            // read back.
            collection.addMarker(
                markerOptions.icon(
                    truckStopMarkerManager.getDefaultMarkerIcon(truckStop, newState)
                )
            ).apply {
                tag = TruckStopMarkerExtras(
                    truckStop = truckStop,
                    state = newState
                )
                if (newState == TruckStopMarkerExtras.State.SELECTED)
                    setTruckStopMarkerSelection(
                        truckStopId = truckStop.id, marker = this
                    )
            }.also { marker ->
                if (!truckStop.shouldUseDefaultIcon()) {
                    // Stops that always use the default icon skip the network or disk fetch.
                    fetchTruckStopMarkerIcon(
                        truckStop = truckStop, state = newState, marker = marker
                    )
                }
            }
        }
    }

    /**
     * Loads the icon on the IO dispatcher and switches to Main to set it, since Marker methods
     * must be called on the main thread.
     */
    private fun fetchTruckStopMarkerIcon(
        truckStop: TruckStopUIModel,
        state: TruckStopMarkerExtras.State,
        marker: Marker
    ) = performViewAction {
        // Launched with plain launch, not launchWhenResumed, so it runs even while the fragment is
        // paused.
        it.lifecycleScope.launch(Dispatchers.IO) {
            it.viewModel.getTruckStopMarkerIconForState(
                truckStop = truckStop, state = state
            )?.let { icon ->
                withContext(Dispatchers.Main) {
                    marker.setIcon(icon)
                }
            }
        }
    }

    /**
     * Applies the icon for newState the same way addTruckStopMarker does, then raises a selected
     * marker above the others.
     */
    internal fun updateTruckStopMarkerIcon(
        truckStop: TruckStopUIModel,
        newState: TruckStopMarkerExtras.State,
        marker: Marker
    ) {
        // A cache hit sets the final icon once; a miss first shows the default and may replace it
        // when the fetch finishes.
        truckStopMarkerManager.getCachedMarkerIcon(
            truckStop = truckStop, state = newState
        )?.let {
            marker.setIcon(it)
        } ?: run {
            marker.setIcon(truckStopMarkerManager.getDefaultMarkerIcon(truckStop, newState))
            if (!truckStop.shouldUseDefaultIcon()) {
                fetchTruckStopMarkerIcon(
                    truckStop = truckStop, state = newState, marker = marker
                )
            }
        }
        // The z-index is set here for both states, so deselected markers drop back to 1.
        marker.zIndex = if (newState == TruckStopMarkerExtras.State.SELECTED)
            GeometriesElevation.SELECTED_TRUCK_STOP else GeometriesElevation.TRUCK_STOP
    }

    /**
     * Chooses MINIMIZED only in the search-by-location state with a map and map view present and a
     * visible radius over 250 miles, e.g. 300 miles gives MINIMIZED and 200 gives JUMBO; every
     * other case, including route search, gives JUMBO.
     */
    private fun getTruckStopMarkersState(): TruckStopMarkerExtras.State {
        val viewState = fragment.viewState
        val mapViewReference = fragment.mapViewReference
        val googleMap = fragment.googleMap
        return if (viewState is FindFuelFragmentViewState.ShowSearchByLocation
            && mapViewReference != null
            && googleMap != null
        ) {
            if (googleMap.getVisibleAreaRadiusInMiles(mapViewReference) > SearchRadius.VISIBLE_PRICES)
                TruckStopMarkerExtras.State.MINIMIZED
            else TruckStopMarkerExtras.State.JUMBO
        } else TruckStopMarkerExtras.State.JUMBO
    }

    /**
     * Scans every marker and selects each match, so duplicate ids would each be selected in turn.
     */
    fun showSelectedTruckStopFromId(truckStopId: String) {
        getTruckStopMarkersCollection()?.markers?.forEach { marker ->
            val markerExtras = marker.tag as? TruckStopMarkerExtras
            if (markerExtras != null && markerExtras.truckStop.id == truckStopId)
                showSelectedTruckStopFromMarker(marker)
        }
    }

    /**
     * Runs once the fragment is resumed and ignores markers without truck-stop extras.
     */
    fun showSelectedTruckStopFromMarker(marker: Marker) = performViewAction {
        it.lifecycleScope.launchWhenResumed {
            (marker.tag as? TruckStopMarkerExtras)?.let { markerExtras ->
                if (selectedTruckStopMarker != marker) removeTruckStopMarkerSelection()
                // Zoom level 7 centres the camera on the selected stop.
                it.googleMap?.zoomTo(marker.position, zoom = 7f)
                updateTruckStopMarkerIcon(
                    truckStop = markerExtras.truckStop,
                    newState = TruckStopMarkerExtras.State.SELECTED,
                    marker = marker
                )
                // A fresh extras object replaces the tag so its state reads SELECTED for later
                // updates and removals.
                marker.tag = TruckStopMarkerExtras(
                    truckStop = markerExtras.truckStop,
                    state = TruckStopMarkerExtras.State.SELECTED
                )
                // The id and marker are stored together, which lets a later redraw or deselection
                // find the selection.
                setTruckStopMarkerSelection(truckStopId = markerExtras.truckStop.id, marker = marker)
                it.truckStopMiniDetailsSection?.displayTruckStopMiniDetails(
                    truckStop = markerExtras.truckStop
                )
            }
        }
    }

    /**
     * Updates markers for known stops in place and adds markers for new ones; each stop is found
     * by a linear search over all markers.
     */
    fun updateTruckStopMarkers(truckStops: List<TruckStopUIModel>) = performViewAction { viewAction ->
        getTruckStopMarkersCollection()?.let { collection ->
            truckStops.forEach { truckStop ->
                val foundMarker = getTruckStopMarkersCollection()?.markers?.find { marker ->
                    (marker.tag as? TruckStopMarkerExtras)?.truckStop?.id == truckStop.id
                }
                // A stop without a marker gets a new one sized for the current zoom.
                if (foundMarker != null) {
                    (foundMarker.tag as? TruckStopMarkerExtras)?.let { markerExtras ->
                        markerExtras.truckStop = truckStop
                        // The stored state is kept, so a minimized marker stays minimized while
                        // getting the icon for the new data.
                        updateTruckStopMarkerIcon(
                            truckStop = truckStop,
                            newState = markerExtras.state,
                            marker = foundMarker
                        )
                        // Only the selected stop refreshes the details panel and tells the user it
                        // changed.
                        if (markerExtras.state == TruckStopMarkerExtras.State.SELECTED) {
                            viewAction.truckStopMiniDetailsSection?.refreshDetails(truckStop)
                            viewAction.showToast(
                                message = viewAction.getString(R.string.title_truck_stop_updated)
                            )
                        }
                    }
                } else addTruckStopMarker(
                    truckStop = truckStop,
                    state = getTruckStopMarkersState(),
                    collection = collection
                )
            }
        }
    }

    /**
     * Blank ids never match, so markers whose stop id is empty are never removed by this call.
     */
    fun removeTruckStopMarkers(truckStopIds: List<String>) = performViewAction { viewAction ->
        getTruckStopMarkersCollection()?.let { collection ->
            collection.markers?.filter { marker ->
                (marker.tag as? TruckStopMarkerExtras)?.truckStop?.id?.let { truckStopId ->
                    truckStopId.isNotBlank() && truckStopId in truckStopIds
                } ?: false
            }?.forEach { marker ->
                if ((marker.tag as? TruckStopMarkerExtras)?.state == TruckStopMarkerExtras.State.SELECTED) {
                    // Selection is cleared by hand here because the marker is removed, not
                    // deselected through removeTruckStopMarkerSelection.
                    selectedTruckStopId = null
                    selectedTruckStopMarker = null
                    viewAction.truckStopMiniDetailsSection?.dismissTruckStopMiniDetails()
                    viewAction.showToast(
                        message = viewAction.getString(R.string.title_truck_stop_deactivated)
                    )
                }
                // Removal goes through the collection so the manager's bookkeeping stays in step
                // with the map.
                collection.remove(marker)
            }
        }
    }

    /**
     * Always write both fields together so the id used on redraw and the marker used on
     * deselection agree.
     */
    private fun setTruckStopMarkerSelection(truckStopId: String?, marker: Marker) {
        selectedTruckStopId = truckStopId
        selectedTruckStopMarker = marker
    }

    /**
     * Reverts the selected marker to the state the current zoom asks for, then forgets the
     * selection even when no marker was stored.
     */
    fun removeTruckStopMarkerSelection() {
        selectedTruckStopMarker?.let {
            (it.tag as? TruckStopMarkerExtras)?.let { extra ->
                val newState = getTruckStopMarkersState()
                // The icon and the tag both change, so a later update does not redraw it as
                // SELECTED.
                updateTruckStopMarkerIcon(
                    truckStop = extra.truckStop,
                    newState = newState,
                    marker = it
                )
                it.tag = TruckStopMarkerExtras(truckStop = extra.truckStop, state = newState)
            }
        }
        // Cleared after the revert, since the revert reads the stored marker.
        selectedTruckStopId = null
        selectedTruckStopMarker = null
    }

    /**
     * Also enables the one-shot area search, so once the camera settles a search starts at the
     * shown point.
     */
    @Suppress("detekt.MagicNumber")
    fun showCurrentLocation(point: LatLng,) {
        enableSearchInArea()
        // The first call frames the full 335-mile search radius; every later call zooms to 5 miles
        // around the point.
        if (!hasPerformedFirstCurrentLocationSearch) {
            zoomMapCameraToLocation(
                location = point, radius = SearchRadius.MAIN_SEARCH
            )
        } else {
            zoomMapCameraToLocation(point, SearchRadius.CURRENT_LOCATION)
        }
        // Set after the zoom, so only the very first call uses the wide framing.
        hasPerformedFirstCurrentLocationSearch = true
    }

    /**
     * Registers map listeners once and then binds the truck-stop marker clicks.
     */
    @Suppress("detekt.LongMethod")
    fun setupMapEvents() = performViewAction {
        // Guards against registering the listeners twice; the flag is set below even when there is
        // no map yet.
        if (!hasConfiguredMapEvents) {
            it.googleMap?.let { map ->
                it.lifecycleScope.launchWhenResumed {
                    // Only user gestures count, so programmatic camera moves do not mark the view
                    // as left.
                    map.setOnCameraMoveStartedListener { reason ->
                        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                            setHasLeftView()
                        }
                    }
                    // a pending search in area runs once the camera settles on its target
                    map.setOnCameraIdleListener {
                        if (searchInAreaEnabled) {
                            // Reset before searching so later idle events, such as after the
                            // search's own redraw, do not repeat the search.
                            searchInAreaEnabled = false
                            performTruckStopsSearchInArea(center = map.cameraPosition.target)
                        }
                    }
                    // A tap on empty map closes the mini details; marker taps are consumed by the
                    // collection listener instead.
                    map.setOnMapClickListener {
                        fragment.truckStopMiniDetailsSection?.dismissTruckStopMiniDetails()
                    }
                }
                // Set up outside the resumed-only job, so marker clicks are bound at once even if
                // the listeners above are still waiting.
                setupTruckStopMarkerCollectionActions()
            }
        }
        // Marks events as configured, which setHasLeftView and refreshContent depend on.
        hasConfiguredMapEvents = true
    }

    /**
     * HYBRID gives hybrid tiles and a primary-coloured layer icon; any other style gives normal
     * tiles and a white icon.
     */
    fun changeMapLayerStyle(style: MapStyle) = performViewAction {
        it.googleMap?.let { map ->
            it.viewBindingAccessor?.let { accessor ->
                var mapStyle = GoogleMap.MAP_TYPE_NORMAL
                @ColorRes var iconColor = R.color.white
                if (style == MapStyle.HYBRID) {
                    mapStyle = GoogleMap.MAP_TYPE_HYBRID
                    iconColor = R.color.colorPrimary
                }
                // The type and the icon tint change only when the map type actually differs, so
                // the tint is not reapplied otherwise.
                if (map.mapType != mapStyle) {
                    map.mapType = mapStyle
                    accessor.mapLayerButton?.apply {
                        icon?.setTint(ContextCompat.getColor(context, iconColor))
                    }
                }
            }
        }
    }

    /**
     * Frames a box around center that is 335 miles to the north and south and wider to the east
     * and west.
     */
    @Suppress("detekt.MagicNumber")
    fun zoomMapCameraToArea(center: LatLng) = performViewAction {
        // The wider offset adds 30% of the radius: 335 + 100.5 = 435.5 miles before conversion to
        // meters.
        val radius = ConversionUtils.milesToMeters(SearchRadius.MAIN_SEARCH)
        (radius + ConversionUtils.milesToMeters(SearchRadius.MAIN_SEARCH * 0.3f)).let { newRadius ->
            val northEast = SphericalUtil.computeOffset(center, radius, 0.0)
            // SphericalUtil headings are degrees clockwise from north, so 90 and 270 are the wider
            // east and west offsets.
            val southEast = SphericalUtil.computeOffset(center, newRadius, 90.0)
            val southWest = SphericalUtil.computeOffset(center, radius, 180.0)
            val northWest = SphericalUtil.computeOffset(center, newRadius, 270.0)
            val bounds = LatLngBounds.builder().apply {
                include(northEast)
                include(southEast)
                include(southWest)
                include(northWest)
            }
            it.googleMap?.zoomToArea(bounds = bounds.build())
        }
    }

    /**
     * Fits the camera to a horizontal span 20% wider than the radius on each side, e.g. 5 miles
     * becomes 6 miles to the east and to the west.
     */
    @Suppress("detekt.MagicNumber")
    private fun zoomMapCameraToLocation(location: LatLng, radius: Double) = performViewAction {
        it.googleMap?.apply {
            val mapRadius = ConversionUtils.milesToMeters(radius)
            // Done in meters after conversion, so for the 335-mile radius each side reaches 402
            // miles.
            val mapRadiusPadding = mapRadius + 0.2f * mapRadius
            // Only east and west points are built, so the framing fixes the width and the zoom
            // helper decides the height.
            val rightLatLng = SphericalUtil.computeOffset(location, mapRadiusPadding, 90.0)
            val leftLatLng = SphericalUtil.computeOffset(location, mapRadiusPadding, 270.0)
            zoomToPoint(
                bounds = getLatLngBoundsFrom(
                    latLng = arrayOf(
                        leftLatLng,
                        location,
                        rightLatLng
                    )
                )
            )
        }
    }

    /**
     * Controls appear only when recommendations are known to be collapsed (a missing section
     * counts as not collapsed) and the view mode is Map.
     */
    fun showMapControls() = performViewAction {
        (it.recommendationsSection?.isExpanded == false
                && it.viewState?.viewMode == FindFuelFragmentViewState.ViewMode.Map)
            .let { shouldShowControls ->
                if (shouldShowControls) {
                    // Route search shows only the explainer, with the visibility the upsells
                    // section reports, or GONE when that section is missing.
                    it.viewBindingAccessor?.mapControlsSection?.let { controlsSection ->
                        if (it.viewState is FindFuelFragmentViewState.ShowSearchByRoute) {
                            controlsSection.sectionBrariliaExplainer.root.visibility =
                                it.mapUpsellsSection?.sectionBrariliaExplainerVisibility ?: View.GONE
                        } else {
                            // Every other state shows the location button, the route button, the
                            // route indicator and their container.
                            controlsSection.buttonMyLocation.isVisible = true
                            controlsSection.buttonRouteSearch.isVisible = true
                            controlsSection.textRouteIndicator.isVisible = true
                            it.viewBindingAccessor?.mapControlsSectionContainer?.let { container ->
                                container.isVisible = true
                            }
                        }
                    }
                }
            }
    }

    /**
     * Search by location hides the whole container; any other state hides each control, including
     * the explainer.
     */
    fun hideMapControls() = performViewAction { viewAction ->
        viewAction.viewBindingAccessor?.let {
            if (viewAction.viewState is FindFuelFragmentViewState.ShowSearchByLocation) {
                it.mapControlsSectionContainer?.isVisible = false
            } else it.mapControlsSection?.let { controlsSection ->
                controlsSection.buttonMyLocation.isVisible = false
                controlsSection.buttonRouteSearch.isVisible = false
                controlsSection.textRouteIndicator.isVisible = false
                controlsSection.sectionBrariliaExplainer.root.isVisible = false
            }
        }
    }

    /**
     * Not sent during onboarding; the event runs only once the fragment is resumed.
     */
    fun sendMapSeenAnalyticEvent() = performViewAction {
        if (!fragment.argumentsAccessor.shouldStartUntilCompleteOnboarding()) {
            it.runJobCancellingPrevious(
                "sendMapSeenAnalyticEvent",
                it.lifecycleScope.launchWhenResumed {
                    it.viewModel.sendMapScreenSeen()
                }
            )
        }
    }

    /**
     * Binds the layer toggle, the my-location button and the explainer, each through the debounced
     * click helper.
     */
    private fun setupMapControlActions() = performViewAction {
        it.viewBindingAccessor?.let { accessor ->
            accessor.mapLayerButton?.setDebouncedVibratedClickListener {
                it.viewModel.toggleMapStyle()
            }
            accessor.mapControlsSection?.let { controlsSection ->
                controlsSection.buttonMyLocation?.setDebouncedVibratedClickListener {
                    // Uses the same current-location flow as the automatic request, with the
                    // CURRENT_LOCATION request code.
                    requestCurrentLocation()
                }
            }
            accessor.brariliaExplainerSectionParent?.setDebouncedVibratedClickListener {
                it.viewModel.showBrariliaExplainer()
            }
        }
    }

    /**
     * Arms the one-shot search that the camera-idle listener runs at the next resting camera
     * position.
     */
    fun enableSearchInArea() {
        searchInAreaEnabled = true
    }

    fun disableSearchInArea() {
        searchInAreaEnabled = false
    }

    /**
     * Drops cached marker icons; markers already on the map keep their icons.
     */
    fun releaseResources() {
        truckStopMarkerManager.clearCache()
    }

    /**
     * Only for onboarding or a region argument, and at most once per instance; onboarding is
     * marked complete before the region search starts.
     */
    fun performOnboardingSearch() {
        performViewAction {
            if (it.argumentsAccessor.shouldStartUntilCompleteOnboarding()
                || it.argumentsAccessor.region != null) {
                if (!hasPerformedOnBoardingSearch) {
                    it.argumentsAccessor.setHasCompletedOnboarding()
                    performSearchByRegion()
                    hasPerformedOnBoardingSearch = true
                }
            }
        }
    }

    /**
     * With a region point, fills the location field, sets up events and frames that point; without
     * one, waits for location to be enabled and uses the current location.
     */
    private fun performSearchByRegion() = performViewAction {
        val region = it.argumentsAccessor.region
        // Reading region once and checking its point lets region.point be used below as non-null.
        if (region?.point != null) {
            it.viewBindingAccessor?.textInputLocation?.setText(region.name)
            setupMapEvents()
            showCurrentLocation(
                point = region.point
            )
            isRegionSelected = true
        } else it.runWhenLocationEnabled {
            // Events are set up before the location request so the resulting camera move reaches
            // the idle listener.
            setupMapEvents()
            requestCurrentLocation()
        }
    }

    /**
     * Clears the flag set by performSearchByRegion after a region point was shown.
     */
    fun resetRegionSelection() {
        isRegionSelected = false
    }

    /**
     * Copies the events flag, so gestures before setupMapEvents can never set hasLeftView.
     */
    fun setHasLeftView() {
        hasLeftView = hasConfiguredMapEvents
    }

    /**
     * While the initial location flow is still pending the stop refresh is skipped, but FAQ
     * availability and the map-seen event are always requested.
     */
    @Suppress("detekt.NestedBlockDepth")
    fun refreshContent() {
        performViewAction { viewAction ->
            viewAction.viewModel.let { viewModel ->
                viewAction.mapViewSection?.let { mapViewSection ->
                    if (!mapViewSection.shouldRequestInitialLocation()) {
                        // Stops are synced within the 335-mile main radius, the same radius the
                        // search circle uses.
                        viewModel.loadTruckStopButtonCopy()
                        viewModel.synchronizeTruckStops(
                            requestRadius = SearchRadius.MAIN_SEARCH
                        )
                        // Content loads only after map events are set up, so a search does not
                        // start before the idle listener exists.
                        viewAction.mapViewSection?.let {
                            if (it.hasConfiguredMapEvents) viewModel.loadContent()
                        }
                    }
                }
                viewModel.loadFAQOptionAvailability()
                viewAction.mapViewSection?.sendMapSeenAnalyticEvent()
            }
        }
    }

    /**
     * Inline and synchronous: runs block with the fragment at once and returns this so calls can
     * be chained.
     */
    private inline fun performViewAction(
        block: (FindFuelFragment) -> Unit
    ): MapViewSection {
        block(fragment)
        return this
    }
}
