/*
 * Runs the fuel-search map for a FindFuelFragment. When the fragment resumes it wires the
 * clustering, camera and click listeners, then it draws truck-stop markers, the search-area circle
 * and route polylines. It also keeps the selected truck stop or weigh station in step with the
 * cards the controls section opens. Truck stops are MarkerModel items in the ClusterManager; their
 * icons come from the renderer for the current map mode, at once or later through loadMarkerIcon.
 * Drawn routes are cached by id in routeCache, so a later switch between routes only toggles
 * visibility. Camera moves frame the points gathered in boundsBuilder or around a centre, and wait
 * in pendingMapAction until the map view is laid out.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.route.mapper.TruckStopMinimalEntityToUiModel
import androidx.core.graphics.drawable.toBitmap
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.s2
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brarilia.brarilia.extensions.arePermissionsForLocationGranted
import com.brarilia.brarilia.extensions.closeSoftKeyboard
import com.brarilia.brarilia.extensions.runWhenLocationEnabled
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.RoundCap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.SphericalUtil
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import com.google.maps.android.collections.CircleManager
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolylineManager
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.EnvironmentManagerImpl
import com.brarilia.brarilia.analytics.AnalyticsErrorEvent
import com.brarilia.brarilia.common.timeutils.TimeUtils
import com.brarilia.brarilia.databinding.FuelSearchBinding
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.extensions.hapticFeedback
import com.brarilia.brarilia.extensions.widget.gone
import com.brarilia.brarilia.extensions.widget.hideViewAnimated
import com.brarilia.brarilia.extensions.widget.invisible
import com.brarilia.brarilia.extensions.widget.showViewAnimated
import com.brarilia.brarilia.extensions.widget.visible
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.map.ClusterMarkerRenderer
import com.brarilia.brarilia.fuelsearch.fragment.map.PinBitmapFactory
import com.brarilia.brarilia.fuelsearch.fragment.map.TruckStopAnalytics
import com.brarilia.brarilia.fuelsearch.fragment.map.TruckStopMarkerIconProvider
import com.brarilia.brarilia.fuelsearch.fragment.map.TruckStopPinProvider
import com.brarilia.brarilia.fuelsearch.fragment.map.WeighStationPins
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState
import com.brarilia.brarilia.fuelsearch.model.MarkerModel
import com.brarilia.brarilia.fuelsearch.model.MarkerSelectionState
import com.brarilia.brarilia.fuelsearch.model.TruckStopMarkerExtras
import com.brarilia.brarilia.fuelsearch.model.WeighStationMarkerExtras
import com.brarilia.brarilia.logger.AppLoggerImpl
import com.brarilia.brarilia.maps.extension.DEFAULT_US_CENTER
import com.brarilia.brarilia.maps.extension.MapBounds
import com.brarilia.brarilia.maps.model.RoutePolylineUiModel
import com.brarilia.brarilia.truckstop.fragment.TruckStopMiniCardFragment
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.widget.SnackbarHelper
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds the map state of one fragment. clusterManager must be set before initMapClustering runs,
 * or no renderer and no cluster click listeners are attached.
 */
class MapSectionController(val fragment: FindFuelFragment) : KoinComponent {

    // -- Map & Clustering --------------------------------------------------------

    var clusterManager: ClusterManager<MarkerModel>? = null
    /**
     * Built by initMapClustering and null before it, so updateRendererPriceMode, clearRouteCache
     * and hideAllRoutes do nothing to the renderer until then.
     */
    var clusterRenderer: ClusterMarkerRenderer? = null
    var markerManager: CircleManager? = null
    var polylineManager: com.google.maps.android.collections.PolylineManager? = null

    /**
     * Gathers the points the camera frames. drawRoutePolylines creates it when needed and adds
     * every route point; addTruckStopMarker adds a stop only when a builder already exists.
     * updateCameraBounds does nothing while it is null, and resetMap and clearMapCollections null
     * it.
     */
    var boundsBuilder: LatLngBounds.Builder? = null

    /**
     * The selected truck stop. Both click handlers clear the truck-stop and weigh-station
     * selections before setting their own, so the map holds at most one selection of either kind.
     */
    var selectedStopId: String? = null
    var selectedMarkerItem: MarkerModel? = null
    var selectedMarkerTag: String? = null
    var selectedMarker: Marker? = null

    /**
     * Cleared by each marker click. Set by resetLocation, deselectTruckStop(true) and
     * showDefaultLocation.
     */
    var shouldRefresh: Boolean = false
    /**
     * Guards the one-time setup in onFragmentResumed.
     */
    var started = false
    /**
     * Set by the map-loaded callback. While it is false, initMapClustering installs that callback
     * and starts CameraIdleLogger.
     */
    var isMapLoaded = false
    var mapDisplayed = false
    /**
     * Set at the end of every initMapClustering call, so the listeners are attached at most once.
     */
    var listenersAttached = false

    /**
     * Set by drawTruckStopMarkersOrigin after a search is drawn, and by resetMap.
     */
    var hasSearched = false

    /** Set once an empty-results toast was shown: later searches show the loading popup. */
    var isToastShown = false

    /** Set before the camera is moved for a found place or point, rather than by the user. */
    var isCalledByCallback = false

    /** Set after the first found point: later points are framed at a fixed zoom. */
    var setupSearchForMapData = false

    /**
     * resetLocation sets it back to null.
     */
    var searchRadius: Double? = null

    /** The truck stops last drawn on the map. */
    var lastTruckStops: List<TruckStopMinimalEntity>? = null

    /** Set once the default map area has been shown after a declined location request. */
    var hasHandledLocationDecline = false

    /** Runs once the map view is laid out, for a camera move asked for before that. */
    var pendingMapAction: (() -> Unit)? = null

    /**
     * Pin icons built once and kept while the screen lives: the route's origin and destination
     * pins, the weigh-station pins by status and selection, and the stops' photos. The fragment
     * clears them on low memory and when its view goes.
     */
    val pinRouteStopClickHandler = HashMap<String, BitmapDescriptor>()
    val pinWeighStationClickHandler = HashMap<String, BitmapDescriptor>()
    val photoClickHandler = HashMap<String, BitmapDescriptor>()

    /** Whether the map view is shown. */
    val isMapVisible: Boolean
        get() = getMapView()?.isVisible == true

    /** Whether the map view has been laid out, so that the camera can frame bounds on it. */
    val isMapLaidOut: Boolean
        get() = getMapView()?.let { it.isLaidOut && it.width > 0 && it.height > 0 } == true

    /**
     * Delegates to the fragment; null when the fragment has no map view.
     */
    fun getMapView(): View? = fragment.getMapView()

    /** The map camera's zoom, or null before the map is ready. */
    val zoom: Float?
        get() = fragment.map?.cameraPosition?.zoom

    /**
     * Resolved through Koin on first use.
     */
    val logger: AppLoggerImpl by inject()

    /** Each renderer is built on first use (MapLazyProvider 2-4), with the fragment's context. */
    val defaultRenderer: TruckStopPinProvider by lazy { MapLazyProvider(this, 2)() as TruckStopPinProvider }
    val parkingRenderer: TruckStopMarkerIconProvider by lazy { MapLazyProvider(this, 3)() as TruckStopMarkerIconProvider }
    val optimizedRouteRenderer: PinBitmapFactory by lazy { MapLazyProvider(this, 4)() as PinBitmapFactory }

    // -- Routes -------------------------------------------------------------------

    /**
     * The named collections of the map's managers (MapLazyProvider 5-7, 0): if a manager is not set
     * yet on the first read, its collection stays null for good.
     */
    val routeCollection: MarkerManager.Collection? by lazy { MapLazyProvider(this, 5)() as MarkerManager.Collection? }
    val truckStopCollection: MarkerManager.Collection? by lazy { MapLazyProvider(this, 6)() as MarkerManager.Collection? }
    val circleCollection: CircleManager.Collection? by lazy { MapLazyProvider(this, 7)() as CircleManager.Collection? }
    val polylineCollection: PolylineManager.Collection? by lazy { MapLazyProvider(this, 0)() as PolylineManager.Collection? }

    /**
     * Drawn routes by route id. LinkedHashMap iteration follows insertion order, so showRoute and
     * hideAllRoutes walk routes in the order they were first drawn.
     */
    val routeCache = LinkedHashMap<String, RouteMapItems>()

    // -- Returns the renderer for the current map mode ----------------------------

    val mapRenderer: s2
        get() {
            // Parking mode takes priority over every view state.
            if (fragment.currentMapMode() == MapModeState.Parking) {
                return parkingRenderer
            }
            val viewModel = fragment.viewModel
            // For example, an OptimizedRouteSearch state with optimizedRouteCreated still false
            // falls through to defaultRenderer.
            if (viewModel.viewStateFlow.value is FindFuelFragmentViewState.OptimizedRouteSearch &&
                viewModel.optimizedRouteCreated
            ) {
                return optimizedRouteRenderer
            }
            return defaultRenderer
        }

    /**
     * Static entry points that take the controller explicitly and accept flags bits in place of
     * defaulted arguments.
     */
    companion object {
        /** The view type the stops-seen events name: the map. */
        val MAP_VIEW_TYPE = object : AnalyticsErrorEvent("Map") {}

        @JvmStatic
        fun showToastAsync(controller: MapSectionController, message: String, hideDelayMillis: Long) {
            val fragment = controller.fragment
            // The job is tracked as "showMapToast" so that drawTruckStopMarkers and resetMap can
            // cancel a pending hide by that name.
            fragment.registerJob("showMapToast", fragment.lifecycleScope.launch(block = MapToastJob(fragment, 0L, message, hideDelayMillis)))
        }

        /**
         * [flags] marks defaulted arguments: bit 0x10 zooms to 200 miles instead of 50,
         * bit 0x20 drops [onDone].
         */
        @JvmStatic
        fun drawTruckStopMarkersOrigin(
            controller: MapSectionController,
            truckStops: List<TruckStopMinimalEntity>,
            truckStopModels: List<TruckStopMinimalUiModel>,
            origin: LatLng,
            searchRadius: Double,
            onDone: (() -> Unit)?,
            flags: Int,
        ) {
            // Example: flags 0x30 zooms to 200 miles and drops onDone; flags 0 zooms to 50 miles
            // and runs onDone at the end.
            val zoomDistance = if ((flags and 0x10) != 0) 200.0 else 50.0
            val callback = if ((flags and 0x20) != 0) null else onDone
            val fragment = controller.fragment
            val bottomDrawerSection = fragment.bottomDrawerSection
            // The bottom drawer's list is loaded with the stops before the map is touched, and its
            // loading indicator is hidden in a coroutine.
            if (bottomDrawerSection != null) {
                bottomDrawerSection.loadTruckStops(truckStops, null, true)
                val listFragment = bottomDrawerSection.a_3 as FindFuelFragment
                listFragment.lifecycleScope.launch { bottomDrawerSection.setLoadingVisible(false) }
            }
            // Works through fragment.mapSection rather than the controller passed in; when that is
            // null nothing is drawn and onDone is not called.
            val mapController = fragment.mapSection
            if (mapController != null) {
                mapController.drawSearchArea(origin, searchRadius)
                // Finishing and cancelling both let the camera refresh again, so the follow-up runs
                // even when another camera move interrupts this animation.
                mapController.zoomMapCameraToArea(origin, zoomDistance, MapAnimationCallback(fragment, mapController))
                // hasSearched is set before the markers are drawn, so drawTruckStopMarkers and
                // updateMapControls already see a finished search.
                mapController.hasSearched = true
                mapController.drawTruckStopMarkers(truckStops)
                fragment.mapSection?.updateMapControls()
                callback?.invoke()
            }
        }

        /** Bit 2 of [flags] replaces [radius] with 200 miles. */
        @JvmStatic
        fun zoomMapCameraToCenter(controller: MapSectionController, center: LatLng, radius: Double, flags: Int) {
            // Example: showDefaultLocation passes flags 4, and 4 and 2 is 0, so its radius of 200
            // is used as given; flags 2 would force 200 whatever radius is passed.
            controller.zoomMapCameraToArea(center, if ((flags and 2) != 0) 200.0 else radius, null)
        }
    }

    /** Frames [radius] miles around [center]. */
    fun zoomMapCameraToCenter(center: LatLng, radius: Double = 200.0) {
        // Without a radius the camera frames 200 miles.
        zoomMapCameraToArea(center, radius, null)
    }

    // -- Map initialization ------------------------------------------------------

    fun onFragmentResumed() {
        // The map onboarding of another version (its message check, onboarding state and overlay)
        // waits in MapSectionController.2.kt: nothing in the tree holds it.
        // This setup runs once per controller. started is set only after the permission branch has
        // been chosen.
        if (!started) {
            // Clustering and listeners are set up before any permission branch moves the camera.
            initMapClustering()

            val onPermissionGranted = {
                enableMyLocation()
                fragment.viewModel.moveToUserLocation()
            }
            val onPermissionRejected = {
                showPermissionsSnackbar()
                showDefaultLocation()
            }
            // With permission granted, runWhenLocationEnabled receives both the granted and the
            // rejected path. Without permission, only the default area is shown and no snackbar
            // appears.
            if (fragment.arePermissionsForLocationGranted()) {
                fragment.runWhenLocationEnabled({ onPermissionGranted() },
                    { onPermissionRejected() },
                )
            } else {
                showDefaultLocation()
            }

            started = true
        }
    }

    fun initMapClustering() {
        if (!listenersAttached) {
            val googleMap = fragment.map
            if (googleMap != null) {
                // The camera idle listener is set on the GoogleMap itself, with this controller
                // passed in.
                googleMap.setOnCameraIdleListener(MapCameraIdleListener(fragment, this@MapSectionController))

                val algorithm = NonHierarchicalDistanceBasedAlgorithm<MarkerModel>()
                algorithm.maxDistanceBetweenClusteredItems = 73
                val manager = clusterManager
                if (manager != null) {
                    val renderer = ClusterMarkerRenderer(fragment.requireContext(), googleMap, manager)
                    // The minimum cluster size is set before the renderer is given to the manager.
                    renderer.minClusterSize = 3
                    manager.setAlgorithm(algorithm)
                    clusterRenderer = renderer
                    // Must follow the assignment to clusterRenderer, because
                    // updateRendererPriceMode reads that field.
                    updateRendererPriceMode()
                    manager.setRenderer(renderer)
                }
                if (!isMapLoaded) {
                    googleMap.setOnMapLoadedCallback {
                        isMapLoaded = true
                    }
                    fragment.lifecycleScope.launch { CameraIdleLogger(this@MapSectionController).log() }
                }

                val listenerManager = clusterManager
                if (listenerManager != null) {
                    // onClusterItemClick returns true, so the map's default handling of an item
                    // tap does not run.
                    listenerManager.setOnClusterItemClickListener { item -> onClusterItemClick(item) }
                }
                if (listenerManager != null) {
                    listenerManager.setOnClusterClickListener { cluster -> onClusterClick(cluster) }
                }

                // Weigh-station taps reach onMapMarkerClick through this collection's listener. If
                // the lazy collection was null on first read, this listener is never set.
                truckStopCollection?.setOnMarkerClickListener { marker -> onMapMarkerClick(marker) }
            }
        }
        listenersAttached = true
    }

    /** A tapped stop on the map: its pin turns selected and its card opens. */
    fun onClusterItemClick(item: MarkerModel): Boolean {
        val truckStop = item.extras.truckStop
        clearSelectedMarker()
        fragment.mapControlsSection?.dismissWeighStationSheet()
        deselectTruckStop(false)
        // The state is stored on the item's extras before the icon swap, so later updateMarkers
        // and addTruckStopMarker calls keep the item selected.
        item.extras.state = MarkerSelectionState.SELECTED
        selectedStopId = truckStop.id
        selectedMarkerItem = item
        applyMarkerIcon(truckStop, MarkerSelectionState.SELECTED, item)
        fragment.context?.hapticFeedback()
        fragment.mapControlsSection?.let { sheets ->
            sheets.dismissTruckStopSheet()
            // The card receives the UI model mapped from the entity and reports back to the
            // controls section as its listener.
            sheets.truckStopSheet = TruckStopMiniCardFragment.newInstance(
                TruckStopMinimalEntityToUiModel.mapFrom(truckStop)
            ).also {
                it.listener = sheets
                it.show(fragment.childFragmentManager, "TruckStopMiniCardFragment")
            }
        }
        shouldRefresh = false
        return true
    }

    /** A tapped cluster: the camera frames its stops. */
    fun onClusterClick(cluster: Cluster<MarkerModel>): Boolean {
        // Every item of the tapped cluster goes into the bounds, and the camera animates to them
        // with 100 px padding.
        val builder = LatLngBounds.builder()
        cluster.items.forEach { builder.include(it.position) }
        fragment.map?.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100))
        return true
    }

    /** A tapped weigh-station pin: it turns selected and its card opens. */
    fun onMapMarkerClick(marker: Marker): Boolean {
        // Any marker without weigh-station extras is passed back with false, so this handler
        // leaves it alone.
        val extras = marker.tag as? WeighStationMarkerExtras ?: return false
        clearSelectedMarker()
        deselectTruckStop(false)
        fragment.mapControlsSection?.dismissTruckStopSheet()
        // The copy marked selected is written back to the marker's tag by
        // updateWeighStationMarker, so clearSelectedMarker later finds the selected extras there.
        updateWeighStationMarker(marker, extras.copy(selected = true))
        selectedMarker = marker
        selectedMarkerTag = extras.weighStation.entity.id
        fragment.context?.hapticFeedback()
        fragment.mapControlsSection?.showWeighStationDelayed(extras.weighStation)
        shouldRefresh = false
        // Returning false lets the map's default marker-click handling run as well.
        return false
    }

    /** The search area is drawn again from the next location. */
    fun resetLocation() {
        // With the radius and circle gone, the next search draws its area afresh.
        searchRadius = null
        clearCircles()
        shouldRefresh = true
    }

    /** The my-location button shows whether the location can be used. */
    fun refreshLocationButton() {
        // The button's activated state follows the location permission only, not whether location
        // services are on.
        fragment.bindingHolder?.let { holder ->
            (holder.b_3 as FuelSearchBinding).sectionMapControls.buttonMyLocation.isActivated =
                fragment.arePermissionsForLocationGranted()
        }
    }

    // -- Map UI visibility -------------------------------------------------------

    fun hideMapSection() {
        // Shows the search-area button when the view state is LocationSearch; other states change
        // nothing.
        if (fragment.viewModel.viewState is FindFuelFragmentViewState.LocationSearch) {
            fragment.bindingHolder?.let { holder ->
                (holder.b_3 as FuelSearchBinding).sectionMap.buttonSearchArea.visible()
            }
        }
    }

    fun showPermissionsSnackbar() {
        // The keyboard is closed first. The snackbar attaches to the window's root view, so with
        // no activity nothing is shown.
        fragment.closeSoftKeyboard()
        val rootView = fragment.activity?.window?.decorView?.rootView
        if (rootView != null) {
            SnackbarHelper.showSnackbarWithSettingsAction(
                rootView,
                fragment.requireContext(),
                R.string.title_permissions_location,
                fragment.analytics,
            )
        }
    }

    fun updateMapControls() {
        val bottomDrawerSection = fragment.bottomDrawerSection
        // Acts only when the drawer exists, is not expanded and the view mode is Map. In that case
        // the toast is shown; in LocationSearch the margin, filter and mode tabs are also updated.
        if (bottomDrawerSection != null && !bottomDrawerSection.isSheetInState(BottomSheetBehavior.STATE_EXPANDED)) {
            if (fragment.viewModel.viewState?.viewMode is FindFuelFragmentViewState.ViewMode.Map) {
                fragment.bindingHolder?.let { holder ->
                    (holder.b_3 as FuelSearchBinding).sectionMapControls.textMapToast.showViewAnimated()
                }
                if (fragment.viewModel.viewState is FindFuelFragmentViewState.LocationSearch) {
                    val mapSection = fragment.mapSection
                    if (mapSection != null) {
                        val sectionFragment = mapSection.fragment as FindFuelFragment
                        if (sectionFragment.bindingHolder != null) {
                            // The top margin is adjusted in a coroutine, and only when the map
                            // view is visible.
                            if (mapSection.isMapVisible) {
                                mapSection.let { section ->
                                    val owner = section.fragment
                                    owner.lifecycleScope.launch { section.adjustMapTopMargin() }
                                }
                            }
                            sectionFragment.filterSection?.fragment?.bindingHolder?.p()?.visible()
                            sectionFragment.mapModeSection?.fuelFragment?.bindingHolder?.let { holder ->
                                (holder.b_3 as FuelSearchBinding).sectionMap.tabsMapMode.visible()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the map toast, the map-mode tabs, the route info panel and the optimized-route layout.
     */
    fun showMapControls() {
        fragment.bindingHolder?.let { holder ->
            (holder.b_3 as FuelSearchBinding).sectionMapControls.textMapToast.hideViewAnimated()
        }
        val mapSection = fragment.mapSection
        if (mapSection != null) {
            val sectionFragment = mapSection.fragment as FindFuelFragment
            sectionFragment.mapModeSection?.fuelFragment?.bindingHolder?.let { holder ->
                (holder.b_3 as FuelSearchBinding).sectionMap.tabsMapMode.gone()
            }
            val section = sectionFragment.mapSection
            if (section != null) {
                val owner = section.fragment
                owner.bindingHolder?.let { holder ->
                    (holder.b_3 as FuelSearchBinding).sectionMap.layoutRouteInfo.root.gone()
                }
                owner.bindingHolder?.let { holder ->
                    (holder.b_3 as FuelSearchBinding).layoutOptimizedRoute.root.gone()
                }
            }
        }
    }

    /** Shows the popup that tells a truck-stop search is running. */
    fun showLoading() {
        fragment.bindingHolder?.let { (it.b_3 as FuelSearchBinding).popupTruckStopsLoading.root.visible() }
    }

    /** Hides the truck-stop search popup. */
    fun hideLoading() {
        fragment.bindingHolder?.let { (it.b_3 as FuelSearchBinding).popupTruckStopsLoading.root.gone() }
    }

    /**
     * invisible rather than gone, so the toast keeps its layout space.
     */
    fun hideMapToast() {
        fragment.bindingHolder?.let { holder ->
            (holder.b_3 as FuelSearchBinding).sectionMapControls.textMapToast.invisible()
        }
    }

    /**
     * Sets the map container's top margin to the anchor view's bottom, for example 240 px when the
     * anchor ends at 240. If the anchor is already laid out this happens at once; otherwise a
     * one-shot layout listener does it after the next layout.
     */
    fun adjustMapTopMargin() {
        val holder = fragment.bindingHolder
        if (holder != null) {
            val mapContainer = (holder.b_3 as FuelSearchBinding).sectionMap.mapContainer
            val anchorView = holder.s().root
            if (anchorView.isLaidOut && !anchorView.isLayoutRequested) {
                val layoutParams = mapContainer.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.topMargin = anchorView.bottom
                }
                // Assigning layoutParams back is what makes the new margin take effect.
                mapContainer.layoutParams = layoutParams
                return
            }
            anchorView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // The listener removes itself first, so it runs once.
                    view.removeOnLayoutChangeListener(this)
                    val layoutParams = mapContainer.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.topMargin = view.bottom
                    }
                    mapContainer.layoutParams = layoutParams
                }
            })
        }
    }

    // -- Clustering ---------------------------------------------------------------

    fun drawTruckStopMarkers(truckStops: List<TruckStopMinimalEntity>) {
        // Stored before anything else, so restoreMarkers can draw these stops again even when this
        // call logs and returns.
        lastTruckStops = truckStops
        hideMapToast()
        // Cancels a pending toast hide, so an earlier toast cannot be hidden over the new results.
        fragment.cancelJob("showMapToast")
        clearClusters()
        // The markers are drawn by DrawMarkersOnMap in a registered job only when the manager has
        // a marker collection; otherwise the stops are logged as undrawn.
        if (clusterManager?.markerCollection != null) {
            fragment.registerJob("drawTruckStopMarkers", fragment.lifecycleScope.launch {
                DrawMarkersOnMap(this@MapSectionController, truckStops).draw()
            })
            return
        }
        logger.logCollectingEnvironmentData("truckStopsMarkerCollection was null when drawing markers")
    }

    fun updateMarkers(truckStops: List<TruckStopMinimalEntity>) {
        // Returns without doing anything when there is no cluster manager or algorithm. Otherwise
        // it merges fresh stop data into the existing items.
        val items = clusterManager?.algorithm?.items ?: return
        for (truckStop in truckStops) {
            // Only items whose options are visible, or that still wait for their icon, count as
            // already drawn; a stop with no such item is added as a new marker.
            val item = items.firstOrNull {
                it.extras.truckStop.id == truckStop.id &&
                    (it.markerOptions.isVisible || it.markerOptions.icon == null)
            }
            if (item != null) {
                val extras = item.extras
                // The existing item is updated in place and its icon recomputed for the state it
                // already has.
                extras.truckStop = truckStop
                applyMarkerIcon(truckStop, extras.state, item)
                // For the selected stop, an open card is rebound when the new model differs.
                // compareSavings receives the previous model before it is replaced.
                if (extras.state == MarkerSelectionState.SELECTED) {
                    val detailsSection = fragment.mapControlsSection
                    if (detailsSection != null) {
                        val sheet = detailsSection.truckStopSheet
                        if (sheet != null && sheet.isVisible) {
                            val model = TruckStopMinimalEntityToUiModel.mapFrom(truckStop)
                            if (sheet.viewModel.selectedTruckStop != model) {
                                model.compareSavings(sheet.viewModel.selectedTruckStop)
                                sheet.viewModel.selectedTruckStop = model
                                if (!sheet.isVisible) {
                                    continue
                                }
                                sheet.bindTruckStop(model)
                            }
                        }
                    }
                }
                continue
            }
            // Each new stop triggers its own cluster() call; three new stops recluster three
            // times.
            addTruckStopMarker(truckStop, null)
            clusterManager?.cluster()
        }
        // Prices-seen analytics run once per call, after all stops are merged.
        fragment.registerJob("logMapPricesSeen", fragment.lifecycleScope.launch {
            logMapPricesSeen(truckStops, fragment)
        })
    }

    /** Reports the stops whose prices the map now shows, each once, when the flag allows it. */
    suspend fun logMapPricesSeen(truckStops: List<TruckStopMinimalEntity>, host: FindFuelFragment) {
        // The zoom is truncated to an Int, so 11.7 is reported as 11; it is 0 when the map is not
        // ready.
        if (host.viewModel.isTruckStopSeenTrackingEnabled()) {
            TruckStopAnalytics.trackStopsSeen(truckStops, zoom?.toInt() ?: 0, MAP_VIEW_TYPE, host.analytics)
        }
    }

    /**
     * Resets the icon of the selected weigh-station pin, then drops the local selection and the
     * fragment's selectedWeighStation.
     */
    fun clearSelectedMarker() {
        val marker = selectedMarker
        if (marker != null) {
            val extras = marker.tag as? WeighStationMarkerExtras
            if (extras != null) {
                updateWeighStationMarker(marker, extras.copy(selected = false))
            }
        }
        selectedMarkerTag = null
        selectedMarker = null
        fragment.selectedWeighStation = null
    }

    /**
     * Sets the pin icon for the status and selection, raises the selected pin, and stores the
     * extras in the tag.
     */
    fun updateWeighStationMarker(
        marker: Marker,
        extras: WeighStationMarkerExtras,
    ) {
        val uiModel = extras.weighStation
        val isSelected = extras.selected
        // The pins of one status and selection are one drawable: built once, kept until low memory.
        val icon = pinWeighStationClickHandler.getOrPut("${uiModel.entity.lastUpdate.status}_$isSelected") {
            WeighStationPins.pinDescriptorFor(uiModel, isSelected)
        }
        // A rejected descriptor is only logged; the z-index and tag below are still updated.
        try {
            marker.setIcon(icon)
        } catch (e: IllegalArgumentException) {
            logger.debug("IllegalArgumentException when updating Weigh Station marker ${uiModel.entity.id}")
        }
        // The selected pin is drawn above the others.
        marker.zIndex = if (isSelected) 2f else 1f
        marker.tag = extras
    }

    /**
     * The icon is applied for UNSELECTED before the state is written to the extras. Passing true
     * also asks for a refresh through shouldRefresh.
     */
    fun deselectTruckStop(updateCurrentMarkers: Boolean) {
        val item = selectedMarkerItem
        if (item != null) {
            val extras = item.extras
            val state = MarkerSelectionState.UNSELECTED
            applyMarkerIcon(extras.truckStop, state, item)
            extras.state = state
        }
        selectedStopId = null
        selectedMarkerItem = null
        if (updateCurrentMarkers) {
            shouldRefresh = true
        }
    }

    /**
     * dismissAllowingStateLoss lets the card close even after the fragment state is saved. The
     * stop is then unselected with a refresh.
     */
    fun dismissTruckStopSheet() {
        val detailsSection = fragment.mapControlsSection
        if (detailsSection != null) {
            detailsSection.truckStopSheet?.dismissAllowingStateLoss()
            detailsSection.truckStopSheet = null
        }
        deselectTruckStop(true)
    }

    fun enableMyLocation() {
        // Without a bound view, nothing is enabled.
        val holder = fragment.bindingHolder ?: return
        val context = (holder.b_3 as FuelSearchBinding).root.context
        // The my-location layer is enabled when the fine or the coarse location check passes;
        // with no bound view it is left off.
        if (context != null &&
            (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)
        ) {
            // Enabling the my-location layer needs one of these permissions, and the check above
            // requires one.
            fragment.map?.isMyLocationEnabled = true
        }
    }

    /**
     * Marks the decline as handled, frames 200 miles around the default centre, hides the toast
     * and starts a search around that centre.
     */
    fun showDefaultLocation() {
        val center = DEFAULT_US_CENTER
        hasHandledLocationDecline = true
        zoomMapCameraToCenter(this, center, 200.0, 4)
        shouldRefresh = true
        hideMapToast()
        fragment.lifecycleScope.launch {
            fragment.viewModel.searchAroundLocation(center, true)
        }
    }

    /**
     * Clears the route cache, bounds, renderer clustering, route-search state, circles, route
     * collections, toast and clusters, then cancels any pending toast hide. Clustering stays off
     * until updateRendererPriceMode runs again.
     */
    fun resetMap() {
        clearRouteCache()
        boundsBuilder = null
        hasSearched = true
        clusterRenderer?.clusteringEnabled = false

        resetRouteSearch()

        clearCircles()
        clearMapCollections()

        hideMapToast()
        clearClusters()

        fragment.cancelJob("showMapToast")
    }

    fun clearClusters() {
        // cluster() after clearItems makes the renderer remove the markers it drew.
        clusterManager?.clearItems()
        clusterManager?.cluster()
    }

    /** Clusters the items the cluster manager holds again, so the map shows them as they stand. */
    fun refreshMap() {
        clusterManager?.cluster()
    }

    /** Draws the stops of the last search again, after a reset of the map has cleared them. */
    fun restoreMarkers() {
        lastTruckStops?.let { drawTruckStopMarkers(it) }
    }

    fun clearRouteCache() {
        // Empties the renderer's category map and the route cache.
        clusterRenderer?.markersByCategory?.clear()
        routeCache.clear()
    }

    fun clearMapCollections() {
        boundsBuilder = null
        // The polyline and route collections are cleared only when a cluster manager is set.
        if (clusterManager != null) {
            polylineCollection?.clear()
            routeCollection?.clear()
        }
    }

    fun clearCircles() {
        circleCollection?.clear()
    }

    fun clearTruckStopCollection() {
        // Any exception from clearing is swallowed.
        runCatching {
            truckStopCollection?.clear()
        }
    }

    fun updateRendererPriceMode() {
        val renderer = clusterRenderer
        if (renderer != null) {
            // Clustering is on only when the fragment allows it and the mode is Fuel, so Parking
            // mode shows every stop unclustered.
            renderer.clusteringEnabled =
                fragment.clusteringEnabled && fragment.currentMapMode() == MapModeState.Fuel
        }
    }

    /**
     * Builds the bounds now, then moves or animates the camera in a coroutine. The padding is 0
     * because adjustBoundsForOverlays already widens the bounds.
     */
    fun updateCameraBounds(animate: Boolean) {
        val builder = boundsBuilder
        if (builder != null) {
            val bounds = builder.build()
            fragment.lifecycleScope.launch {
                val update = CameraUpdateFactory.newLatLngBounds(adjustBoundsForOverlays(bounds), 0)
                fragment.map?.let {
                    if (animate) {
                        it.animateCamera(update)
                    } else {
                        it.moveCamera(update)
                    }
                }
            }
        }
    }

    /**
     * Stretches [bounds] so that the markers are not hidden behind the top header
     * and the bottom sheet.
     */
    fun adjustBoundsForOverlays(bounds: LatLngBounds): LatLngBounds {
        // Worked example: with visibleHeight 1000 and headerBottom 200, topRatio is 0.2. With the
        // sheet collapsed and the button top at 800, bottomRatio is also 0.2. A span of 1.0° of
        // latitude then grows by 0.2° at the south and 0.2° at the north.
        val binding = fragment.viewBinding
        val buttonOpenClose = binding.buttonOpenClose
        val bottomSheetTop = binding.includeDrawer.root.top.toFloat()
        val isCollapsed = fragment.bottomDrawerSection?.isSheetInState(BottomSheetBehavior.STATE_COLLAPSED) == true
        val sectionMap = binding.sectionMap
        // The header is the map-mode tabs outside route searches, and the route search section
        // during RouteSearch or OptimizedRouteSearch.
        val headerBottom = (if (fragment.viewModel.viewState !is FindFuelFragmentViewState.RouteSearch &&
            fragment.viewModel.viewState !is FindFuelFragmentViewState.OptimizedRouteSearch
        ) sectionMap.tabsMapMode else binding.sectionSearchByRoute.root).bottom
        // Collapsed uses the map container's full height; any other sheet state uses the sheet's
        // top.
        val visibleHeight = if (isCollapsed) {
            sectionMap.mapContainer.measuredHeight.toFloat()
        } else {
            bottomSheetTop
        }
        val topRatio = headerBottom / visibleHeight
        // A sheet that is not collapsed adds no margin below.
        val bottomRatio = if (!isCollapsed) {
            0f
        } else if (buttonOpenClose.visibility == View.VISIBLE) {
            1 - buttonOpenClose.top / visibleHeight
        } else {
            1 - bottomSheetTop / visibleHeight
        }
        // Only latitude is stretched; longitude stays as given.
        val latitudeSpan = bounds.northeast.latitude - bounds.southwest.latitude
        val southwest = LatLng(bounds.southwest.latitude - latitudeSpan * bottomRatio, bounds.southwest.longitude)
        val northeast = LatLng(bounds.northeast.latitude + topRatio * latitudeSpan, bounds.northeast.longitude)
        return LatLngBounds(southwest, northeast)
    }

    /**
     * Hides the confetti and the search-area button. If a route is pending, it switches to
     * RouteSearch in Places mode and clears the pending route.
     */
    private fun resetRouteSearch() {
        fragment.viewBinding.viewConfetti.gone()
        fragment.bindingHolder?.let { holder ->
            (holder.b_3 as FuelSearchBinding).sectionMap.buttonSearchArea.gone()
        }
        if (fragment.viewModel.pendingRoute != null && fragment.viewModel.pendingRoute != null) {
            fragment.updateViewState(
                FindFuelFragmentViewState.RouteSearch(FindFuelFragmentViewState.ViewMode.Places())
            )
            fragment.viewModel.pendingRoute = null
        }
    }

    /**
     * Public access to resetRouteSearch.
     */
    fun resetRouteSearchState() = resetRouteSearch()

    // -- Search area --------------------------------------------------------------

    fun drawSearchArea(center: LatLng, radius: Double) {
        // Does nothing without a context or a circle collection. Clearing first keeps a single
        // search circle on the map.
        val context = fragment.context ?: return
        val circles = circleCollection ?: return
        circles.clear()
        val options = CircleOptions()
        options.center(center)
        // The radius is given in miles, the circle needs meters
        options.radius(radius / 0.00062137119)
        options.zIndex(0f)
        options.strokeColor(context.getColor(R.color.colors_background_brand_secondary))
        options.strokeWidth(context.resources.getDimensionPixelSize(R.dimen.search_area_stroke).toFloat())
        circles.addCircle(options)
    }

    /**
     * Frames the area around the centre and animates there with the callback, waiting for layout
     * if the map view is not ready.
     */
    fun zoomMapCameraToArea(center: LatLng, radius: Double, callback: GoogleMap.CancelableCallback?) {
        // Bounds reach one radius north and south and 1.3 radius east and west of the center
        val distance = radius / 0.00062137119
        val pointNorth = SphericalUtil.computeOffset(center, distance, 0.0)
        // Example: a radius of 50 gives about 80,467 m north and south, and 24,140 + 80,467 ≈
        // 104,607 m east and west.
        val sideDistance = radius * 0.3f / 0.00062137119 + distance
        val pointEast = SphericalUtil.computeOffset(center, sideDistance, 90.0)
        val pointSouth = SphericalUtil.computeOffset(center, distance, 180.0)
        val pointWest = SphericalUtil.computeOffset(center, sideDistance, 270.0)

        val offSetBounds = LatLngBounds.builder()
            .include(pointNorth)
            .include(pointEast)
            .include(pointSouth)
            .include(pointWest)

        // The move is wrapped in a lambda so it can run now or after layout.
        val moveCamera: () -> Unit = {
            val update = CameraUpdateFactory.newLatLngBounds(offSetBounds.build(), 0)
            fragment.map?.animateCamera(update, callback)
        }
        if (isMapLaidOut) {
            moveCamera()
            return
        }
        logger.debug("Called zoomMapCameraToArea() but map is not laid out yet. Waiting until it's fully initialized...")
        // Only the first waiting call registers a doOnLayout. Later calls replace
        // pendingMapAction, so the last requested area is the one framed.
        val waitForLayout = pendingMapAction == null
        pendingMapAction = {
            moveCamera()
            pendingMapAction = null
        }
        if (waitForLayout) {
            getMapView()?.doOnLayout { pendingMapAction?.invoke() }
        }
    }

    // -- Route drawing ------------------------------------------------------------

    fun drawRoute(route: RoutePolylineUiModel) {
        // Needs both collections. The previous route's markers and polylines are cleared, the new
        // route is drawn and the camera animates to the bounds. boundsBuilder is not reset here,
        // so any points it already holds stay in the frame.
        val polylines = polylineCollection
        if (polylines != null) {
            val routeMarkers = routeCollection
            if (routeMarkers != null) {
                fragment.registerJob("drawRoute", fragment.lifecycleScope.launch {
                    routeMarkers.clear()
                    polylines.clear()
                    drawRoutePolylines(route)
                    updateCameraBounds(true)
                })
            }
        }
    }

    /**
     * Returns null without both collections. The origin is the first MarkerOptions among the stops
     * and the destination the last; with a single one, both are the same options.
     */
    fun drawRoutePolylines(route: RoutePolylineUiModel): Pair<List<Marker>, List<Polyline>>? {
        val context = fragment.requireContext()
        val polylines = polylineCollection ?: return null
        val routeMarkers = routeCollection ?: return null
        val markers = ArrayList<Marker>()
        val markerOptions = route.stops.filterIsInstance<MarkerOptions>()
        val polylineOptions = route.polyline
        val origin = markerOptions.getOrNull(0)
        val destination = markerOptions.lastOrNull()

        // Add 2 markers: one for the origin point and one for the destination point
        if (origin != null && destination != null) {
            // Origin and destination icons are built once and kept in pinRouteStopClickHandler.
            markers.add(routeMarkers.addMarker(
                origin.icon(
                    pinRouteStopClickHandler.getOrPut("origin") {
                        BitmapDescriptorFactory.fromBitmap(
                            ContextCompat.getDrawable(context, R.drawable.ic_origin)!!.toBitmap()
                        )
                    }
                )
            ))
            markers.add(routeMarkers.addMarker(
                destination.icon(
                    pinRouteStopClickHandler.getOrPut("destination") {
                        BitmapDescriptorFactory.fromBitmap(
                            ContextCompat.getDrawable(context, R.drawable.ic_marker_big)!!.toBitmap()
                        )
                    }
                )
            ))
        }

        val polylineList = ArrayList<Polyline>()
        // A base polyline of width 13 is added first, then an overlay of width 10 with round caps.
        val basePolyline = polylineOptions.color(
            context.getColor(R.color.primitives_colors_green_900)
        ).width(13f)
        val basePolylineObject = polylines.addPolyline(basePolyline)
        polylineList.add(basePolylineObject)

        val overlayPolyline = polylineOptions.color(
            context.getColor(R.color.colors_background_brand_secondary)
        ).width(10f).startCap(RoundCap()).endCap(RoundCap())
        val overlayPolylineObject = polylines.addPolyline(overlayPolyline)
        polylineList.add(overlayPolylineObject)

        // Every overlay point goes into boundsBuilder, which is created on the first point if
        // absent.
        for (latLng in overlayPolylineObject.points) {
            val builder = boundsBuilder ?: LatLngBounds.builder()
            boundsBuilder = builder
            builder.include(latLng)
        }
        // The markers and polylines are returned so showRoute can cache them per route.
        return Pair(markers, polylineList)
    }

    /**
     * A cached route only has its items shown and the others hidden, with its saved bounds reused.
     * A new route hides all routes, adds its stops tagged with routeId, draws the polyline and
     * caches the result. Both paths end by animating the camera to the bounds.
     */
    fun showRoute(
        routeId: String,
        routePolyline: RoutePolylineUiModel,
        truckStops: List<TruckStopMinimalEntity>?
    ) {
        if (routeCache.isNotEmpty() && routeCache.containsKey(routeId)) {
            for ((key, value) in routeCache) {
                if (key == routeId) {
                    clusterRenderer?.setCategoryVisible(routeId, true)

                    value.markers.forEach { it.isVisible = true }
                    value.polylines.forEach { it.isVisible = true }
                    // The chosen route's stored bounds become the ones updateCameraBounds frames.
                    boundsBuilder = value.bounds
                    continue
                }
                clusterRenderer?.setCategoryVisible(key, false)

                value.markers.forEach { it.isVisible = false }
                value.polylines.forEach { it.isVisible = false }
            }
        } else {
            // The bounds are reset so a new route frames only its own stops and points.
            boundsBuilder = null
            hideAllRoutes()
            if (!truckStops.isNullOrEmpty()) {
                if (clusterManager?.markerCollection != null) {
                    try {
                        truckStops.forEach { truckStop ->
                            if (boundsBuilder == null) boundsBuilder = LatLngBounds.builder()
                            addTruckStopMarker(truckStop, routeId)
                        }
                    } catch (e: Exception) {
                        logger.logCollectingEnvironmentData(
                            "Something went wrong when drawing markers on map - $e"
                        )
                    }
                } else {
                    logger.logCollectingEnvironmentData("truckStopsMarkerCollection was null when drawing markers")
                }
            }
            val routeItems = drawRoutePolylines(routePolyline)
            val bounds = boundsBuilder
            // Cached only when both the route items and the bounds exist.
            if (routeItems != null && bounds != null) {
                routeCache[routeId] = RouteMapItems(routeItems.first, routeItems.second, bounds)
            }
            // Reclusters so the newly added stops appear.
            clusterManager?.cluster()
        }
        updateCameraBounds(true)
    }

    /**
     * For every cached route, hides all of the renderer's categorized markers and their item
     * options, then that route's markers and polylines. Hidden options make updateMarkers add
     * those stops again as new markers.
     */
    fun hideAllRoutes() {
        for (route in routeCache.values) {
            val renderer = clusterRenderer
            if (renderer != null) {
                for (marker in renderer.markersByCategory.values.flatten()) {
                    runCatching {
                        renderer.getClusterItem(marker)?.markerOptions?.visible(false)
                        marker.isVisible = false
                    }
                }
            }
            route.markers.forEach { it.isVisible = false }
            route.polylines.forEach { it.isVisible = false }
        }
    }

    // -- Markers ------------------------------------------------------------------

    fun loadMarkerIcon(
        truckStop: TruckStopMinimalEntity,
        state: MarkerSelectionState,
        item: MarkerModel
    ) {
        // The flow comes from the current mode's renderer at call time.
        val loadFlow: Flow<*> = mapRenderer.g(truckStop, state)
        fragment.lifecycleScope.launch {
            // Icons are collected only while the fragment is at least STARTED. Collection starts
            // over on each return to STARTED until the load has sent its first result.
            fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadFlow.collect { loaded ->
                    // A renderer emits the icon itself or a Result of it.
                    @Suppress("UNCHECKED_CAST")
                    val icon = loaded as? Result<BitmapDescriptor?> ?: Result.Success(loaded as? BitmapDescriptor)
                    MarkerIconUpdateCoroutine(item, this@MapSectionController, icon).execute()
                    // Cancelling the launching coroutine after the first emission means only the
                    // first icon is applied.
                    this@launch.cancel()
                }
            }
        }
    }

    /**
     * Adds one stop as a cluster item. It gets a cached icon, a renderer-made icon, or starts
     * hidden while its icon loads. A stop whose id matches selectedStopId is added as selected.
     */
    fun addTruckStopMarker(
        truckStop: TruckStopMinimalEntity,
        routeId: String?,
    ) {
        try {
            val truckStopPoint = truckStop.locationPoint()
            val latLng = LatLng(truckStopPoint.latitude, truckStopPoint.longitude)
            // Included only when a bounds builder already exists.
            boundsBuilder?.include(latLng)
            val state =
                if (selectedStopId == truckStop.id) MarkerSelectionState.SELECTED
                else MarkerSelectionState.UNSELECTED

            val markerOptions = MarkerOptions()
                .position(latLng)
                .zIndex(1f)

            if (truckStop.hasIcon()) {
                val cachedIcon = mapRenderer.j(truckStop, state)
                if (cachedIcon == null) {
                    val item = MarkerModel(markerOptions, TruckStopMarkerExtras(truckStop, state), routeId)
                    // The item is hidden until its icon arrives. updateMarkers still counts it as
                    // drawn while the icon is null.
                    markerOptions.visible(false)
                    clusterManager?.addItem(item)
                    if (state == MarkerSelectionState.SELECTED) {
                        // selectedStopId already equals this stop's id here.
                        selectedMarkerItem = item
                    }
                    loadMarkerIcon(truckStop, state, item)
                    return
                }
                val iconOptions = markerOptions.icon(cachedIcon)
                val item = MarkerModel(iconOptions, TruckStopMarkerExtras(truckStop, state), routeId)
                clusterManager?.addItem(item)
                if (state == MarkerSelectionState.SELECTED) {
                    selectedStopId = truckStop.id
                    selectedMarkerItem = item
                    return
                }
            } else {
                val iconOptions = markerOptions.icon(mapRenderer.o(truckStop, state))
                val item = MarkerModel(iconOptions, TruckStopMarkerExtras(truckStop, state), routeId)
                clusterManager?.addItem(item)
                if (state == MarkerSelectionState.SELECTED) {
                    selectedStopId = truckStop.id
                    selectedMarkerItem = item
                }
            }
        } catch (e: Exception) {
            // Any failure for this stop is logged and the stop is skipped.
            logger.logCollectingEnvironmentData("Something went wrong when drawing pin on map - $e")
        }
    }

    /**
     * Recalculate markers Icons based on current marker state (selected/deselected)
     * Called from updateMarkers() and deselectTruckStop()
     */
    fun applyMarkerIcon(
        point: TruckStopMinimalEntity,
        state: MarkerSelectionState,
        item: MarkerModel
    ) {
        // Stops with icons use the renderer's cached descriptor or load one; other stops get the
        // renderer's descriptor directly.
        if (point.hasIcon()) {
            val cachedIcon = mapRenderer.j(point, state)
            if (cachedIcon != null) {
                try {
                    item.markerOptions.icon(cachedIcon)
                } catch (e: IllegalArgumentException) {
                    Log.e(
                        MapSectionController::class.java.simpleName,
                        "Unmanaged Descriptor cachedIcon ${point.id}"
                    )
                }
            } else {
                // The load runs asynchronously, so the z-index and marker update below use the
                // current options meanwhile.
                loadMarkerIcon(point, state, item)
            }
        } else {
            item.markerOptions.icon(mapRenderer.o(point, state))
        }

        if (state == MarkerSelectionState.SELECTED) {
            // The selected stop is drawn above the others.
            item.markerOptions.zIndex(2f)
        } else {
            item.markerOptions.zIndex(1f)
        }

        // Here we update the marker that the ClusterManager gave us
        val marker = findMarkerForClusterItem(item)
        // No visible marker for the item means only its options change.
        if (marker != null) {
            try {
                marker.setIcon(item.markerOptions.icon)
            } catch (e: IllegalArgumentException) {
                Log.e(
                    "Marker",
                    "Unmanaged Descriptor ClusterItem ${item.extras.truckStop.id}"
                )
            }
            marker.zIndex = item.markerOptions.zIndex
        }
    }

    /** The marker the cluster renderer drew for [item], shown or not. */
    fun findMarkerFor(item: MarkerModel): Marker? = clusterRenderer?.getMarker(item)

    /**
     * Returns the first visible marker in the manager's collection whose snippet equals the stop's
     * id. Returns null without a manager or collection.
     */
    fun findMarkerForClusterItem(item: MarkerModel): Marker? {
        val markers = clusterManager?.markerCollection?.markers ?: return null
        return markers.firstOrNull { marker ->
            marker.snippet == item.extras.truckStop.id && marker.isVisible
        }
    }
}
