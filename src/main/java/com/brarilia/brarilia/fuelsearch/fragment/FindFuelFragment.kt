/*
 * Drives a map screen that searches truck stops and weigh stations by location or along a route,
 * and keeps its view state in the activity-scoped FindFuelViewModel so the state outlives the
 * view. onCreate restores four saved fields and hooks child fragment attaches. onCreateView wraps
 * the inflated binding in bindingHolder. onViewCreated builds the section controllers, wires
 * lists, inputs and buttons, and subscribes handlers to the view model's LiveData and to app-wide
 * event streams for the view's lifetime. setupMap applies the initial state from the arguments and
 * configures the map, and the private render methods are reached only through updateViewState,
 * which dispatches first on the state and then on the view mode. The section fields and
 * bindingHolder are null before onViewCreated and after onDestroyView, so calls that arrive then
 * do nothing.
 */
package com.brarilia.brarilia.fuelsearch.fragment

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.CircleManager
import com.google.maps.android.collections.PolylineManager
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.FormTextWatcher
import com.brarilia.brarilia.admintools.event.AdminToolsDismissEvent
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.base.BackActionNavigation
import com.brarilia.brarilia.base.LoginScreenBase
import com.brarilia.brarilia.checkout.adapter.viewholder.BindingClickAction
import com.brarilia.brarilia.checkout.event.CheckoutEventBus
import com.brarilia.brarilia.checkout.viewmodel.SectionItemAction
import com.brarilia.brarilia.dashboard.event.DashboardLoadedEvent
import com.brarilia.brarilia.databinding.FragmentFindFuelBinding
import com.brarilia.brarilia.domain.truckstops.entity.IndexedAction
import com.brarilia.brarilia.extensions.runWithLocationCheck
import com.brarilia.brarilia.extensions.widget.addItemSpacing
import com.brarilia.brarilia.extensions.widget.focusAndShowKeyboard
import com.brarilia.brarilia.extensions.widget.gone
import com.brarilia.brarilia.extensions.widget.isDisplayed
import com.brarilia.brarilia.extensions.widget.onClick
import com.brarilia.brarilia.extensions.widget.onImeAction
import com.brarilia.brarilia.extensions.widget.onThrottledClick
import com.brarilia.brarilia.extensions.widget.resString
import com.brarilia.brarilia.extensions.widget.setInputFocusable
import com.brarilia.brarilia.extensions.widget.setPressedBackground
import com.brarilia.brarilia.extensions.widget.visible
import com.brarilia.brarilia.extensions.widget.visibleIf
import com.brarilia.brarilia.fuelcodes.SectionClickAction
import com.brarilia.brarilia.fuelsearch.adapter.AllTruckStopsAdapter
import com.brarilia.brarilia.fuelsearch.adapter.RouteItemsAdapter
import com.brarilia.brarilia.fuelsearch.event.SearchErrorEvent
import com.brarilia.brarilia.fuelsearch.event.SearchResultsEvent
import com.brarilia.brarilia.fuelsearch.fragment.accesor.SearchStartArgs
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.DrawerSectionController
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FindFuelBottomSheetCallback
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.SectionActionCallback
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FindFuelViewSection
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.DelayedSectionActionCoroutine
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FuelSearchSectionController
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.MapStateCallback
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.MapEventListener
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.MapLocationDialogLauncher
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.LayoutMarginAdjuster
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.MapModeController
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.MapModeTabListener
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.MapSectionController
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FindFuelActionHandler
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FuelSearchLocationSection
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.PopularRoutesSection
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.RecentPurchasesPage
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.RecentlyViewedPage
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.RecommendationsPageAdapter
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.SearchTextCallback
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.ClearButtonTextWatcher
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.SearchInputCallback
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.SearchInputImeAction
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FindFuelViewSection2
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.SheetController
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FindFuelStateConsumer
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FindFuelViewHelper
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.PriceListScrollListener
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.RecommendationActionHandler
import com.brarilia.brarilia.fuelsearch.model.MarkerModel
import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel
import com.brarilia.brarilia.fuelsearch.viewmodel.FindFuelViewModel
import com.brarilia.brarilia.fuelsearch.viewmodel.state.ClearSearchState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.PlaceSelected
import com.brarilia.brarilia.fuelsearch.viewmodel.state.IdleState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RouteSet
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RouteTruckStops
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchQueryChanged
import com.brarilia.brarilia.fuelsearch.viewmodel.state.TruckStopSelected
import com.brarilia.brarilia.truckstop.fragment.TruckStopMiniCardFragment
import com.brarilia.brarilia.maps.BaseMapFragment
import com.brarilia.brarilia.navigation.ObserverAdapter
import com.brarilia.brarilia.maps.extension.DEFAULT_US_CENTER
import com.brarilia.brarilia.promotions.event.PromotionEvents
import com.brarilia.brarilia.route.RouteSettingsActivity
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.settings.event.SettingsEvents
import com.brarilia.brarilia.weighstations.model.WeighStationUiModel
import kotlin.LazyThreadSafetyMode
import kotlin.collections.firstOrNull
import kotlin.text.isBlank
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Maps fuel stations and weigh stations. The view state is kept in [FuelSearchViewModel].
 */
class FindFuelFragment : BaseMapFragment<FragmentFindFuelBinding>(),
    LoginScreenBase, BackActionNavigation {

    /**
     * Koin's activityViewModel returns the instance scoped to the host activity, so viewState, the
     * searched places and routeSettings survive this fragment's view being destroyed and are
     * shared with other fragments of the same activity.
     */
    val viewModel: FindFuelViewModel by activityViewModel()
    /**
     * Resolves to the same instance as viewModel. LazyThreadSafetyMode.NONE skips synchronization,
     * so the first read has to happen on one thread, the main thread in every use shown here.
     */
    private val findFuelViewModel: FindFuelViewModel by lazy(LazyThreadSafetyMode.NONE) { viewModel }
    /**
     * Resolved on first use through SearchFragmentProvider with selector 1, then cast; the cast
     * throws ClassCastException if the provider returns another type.
     */
    val analytics: AnalyticsTracker by lazy { SearchFragmentProvider(this, 1).invoke() as AnalyticsTracker }
    /**
     * Wraps the fragment arguments on first access. setupMap reads the initial view state from it,
     * and several paths ask it whether the screen is held until onboarding completes.
     */
    val viewStateAccessor: SearchStartArgs by lazy { SearchStartArgs(arguments) }

    /**
     * The map zoom radius value.
     */
    var zoomRadius = 200.0

    /**
     * Assigned in onCreateView before bindingHolder is built. onPause reads it directly rather
     * than through the holder that onDestroyView clears.
     */
    var viewBinding: FragmentFindFuelBinding by com.amplitude.android.internal.webview.a.Z(this)

    /**
     * Registered while the fragment is constructed, as registerForActivityResult requires before
     * the fragment reaches CREATED. Results go to FindFuelActivityResultHandler with selector 0.
     */
    val routeStopLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FindFuelActivityResultHandler(this, 0))

    /**
     * Launched by openRouteSettings and openRoutePlanner; its results go to
     * FindFuelActivityResultHandler with selector 1.
     */
    val routeOptionsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FindFuelActivityResultHandler(this, 1))

    /**
     * Holds the inflated binding in b_3, which the code casts back to FragmentFindFuelBinding
     * wherever it needs views. Null before onCreateView and after onDestroyView, and the code
     * reaches it through ?. or let, so view work requested outside the view's lifetime is skipped.
     */
    var bindingHolder: com.bumptech.glide.load.engine.l? = null
    /**
     * Set in onViewCreated and cleared in onDestroyView, like the section fields below. setupMap
     * and the render methods skip their map work while it is null.
     */
    var mapSection: MapSectionController? = null
    var popupsSection: FuelSearchSectionController? = null
    /**
     * onViewCreated assigns the same MapSectionController instance here and to mapSection.
     */
    var loadingPopupSection: MapSectionController? = null
    var searchBarSection: FindFuelViewSection2? = null
    var bottomDrawerSection: DrawerSectionController? = null
    var searchSection: FindFuelViewSection? = null
    var popularRoutesSection: PopularRoutesSection? = null
    var recommendationsSection: RecommendationsPageAdapter? = null
    var recentPurchasesSection: RecentPurchasesPage? = null
    var recentSection: RecentlyViewedPage? = null
    var placesSection: FuelSearchLocationSection? = null
    var inviteUpsellSection: FindFuelViewSection? = null
    var filterSection: FindFuelViewSection? = null
    var mapModeSection: MapModeController? = null
    /**
     * Entry point for onActivityResult and onRequestPermissionsResult. While it is null, results
     * that arrive are dropped.
     */
    var viewBindingDelegates: FindFuelViewSection? = null
    var routeActionsSection: FindFuelViewSection? = null
    var mapControlsSection: SheetController? = null
    /**
     * Keeps the listener that onCreate registers on childFragmentManager.
     */
    var childAttachListener: FragmentOnAttachListener? = null

    /**
     * Extra top offset added to the map's top guide in route search.
     */
    var topInset = 0

    /**
     * Indicates if clustering of fuel prices is enabled.
     */
    var clusteringEnabled = false

    /**
     * Indicates if the location is required in order to enable weigh mode.
     */
    var locationRequiredForWeighMode = false

    /**
     * The selected weigh station.
     */
    var selectedWeighStation: WeighStationUiModel? = null

    /*
     * Indicates if optimized routes are enabled.
     */
    var optimizedRouteEnabled = false

    /**
     * Returns null while bindingHolder is null, that is, before onCreateView and after
     * onDestroyView.
     */
    override fun getMapView(): MapView? =
        bindingHolder?.let { (it.b_3 as FragmentFindFuelBinding).sectionMap.map }

    /**
     * Applies the initial view state and configures the map held by mapSection, then starts the
     * location check and startup coroutines.
     */
    override fun setupMap() {
        // Falls back to a default LocationSearch when the arguments carry no state under
        // ARG_INITIAL_VIEW_STATE.
        val initialState = viewStateAccessor.arguments?.getParcelable<FindFuelFragmentViewState.LocationSearch>(
            ARG_INITIAL_VIEW_STATE
        ) ?: FindFuelFragmentViewState.LocationSearch()
        // Because the view model is activity-scoped, an equal state may already be stored;
        // updateViewState then skips the state render and runs only the mode render.
        updateViewState(initialState)
        // Without a mapSection the rest of the setup is skipped, including the announcement load
        // and both coroutines.
        mapSection?.let { section ->
            val fragment = section.fragment
            val map = fragment.map
            // With no map yet, the camera, UI settings, managers and my-location step are skipped.
            // The listener wiring below also does nothing, since it reads fragment.map again.
            if (map != null) {
                val point = DEFAULT_US_CENTER
                try {
                    // Centers the whole country view at zoom 3.5 before any search result moves
                    // the camera. An exception from moveCamera is printed and swallowed, so the
                    // rest of the setup still runs.
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 3.5f))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Turns off the map's own compass, toolbar, my-location button and rotation. The
                // screen's own buttonMyLocation is wired further down.
                fragment.map?.uiSettings?.apply {
                    setCompassEnabled(false)
                    setMapToolbarEnabled(false)
                    setMyLocationButtonEnabled(false)
                    setRotateGesturesEnabled(false)
                    setScrollGesturesEnabledDuringRotateOrZoom(false)
                }
                // New managers replace any held on the section, so a repeated setup starts from
                // empty collections. Markers go through a CircleManager, and routes go through a
                // PolylineManager.
                section.markerManager = CircleManager(map)
                section.polylineManager = PolylineManager(map)
                // ClusterManager is typed to MarkerModel and needs the map fragment's context,
                // which requireContext throws for if it is detached.
                section.clusterManager = ClusterManager<MarkerModel>(fragment.requireContext(), map)
                section.enableMyLocation()
            }
            fragment.bindingHolder?.let { holder ->
                fragment.map?.let {
                    // Map clicks and camera-move starts each get their own MapEventListener bound
                    // to the same section.
                    it.setOnMapClickListener(MapEventListener(section))
                    it.setOnCameraMoveStartedListener(MapEventListener(section))
                }
                val mapControls = (holder.b_3 as FragmentFindFuelBinding).sectionMapControls
                // MapStateCallback with selector 0 handles the my-location button, and a throttled
                // BindingClickAction 26 handles the satellite toggle.
                mapControls.buttonMyLocation.onClick(MapStateCallback(fragment, section, 0))
                mapControls.buttonSatelliteMode.onThrottledClick(BindingClickAction(26, fragment, mapControls))
            }
            // The initial search only runs when the screen is not held until onboarding completes.
            if (!fragment.viewStateAccessor.shouldStartUntilOnboardingComplete()) {
                // Invoked at once rather than on a click, and only when the onboarding hold is not
                // in effect.
                MapStateCallback(fragment, section, 3).invoke()
            }
            // The map's announcement (handled in FindFuelEventHandler 4), which nothing loaded.
            viewModel.loadAnnouncement()
            // The map's location check: it asks for the permission, or starts the map (onFragmentResumed).
            lifecycleScope.launch { MapLocationDialogLauncher(section, this@FindFuelFragment, 0).launch() }
            // Both coroutines run on the fragment's lifecycleScope, so they are cancelled when the
            // fragment is destroyed, not when its view is.
            lifecycleScope.launch(block = FindFuelStartupCoroutine(this))
        }
    }

    /**
     * Changes the view mode of the current view state and renders it.
     */
    fun setViewMode(
        newViewMode: FindFuelFragmentViewState.ViewMode
    ) {
        // Mutates the stored state in place and passes that same object on, so updateViewState
        // sees it equal to viewModel.viewState: only renderMapMode or renderPlacesMode runs, plus
        // the search field refresh. With no stored state, nothing happens.
        viewModel.viewState?.let {
            it.viewMode = newViewMode
            updateViewState(it)
        }
    }

    /**
     * Shows the map view state.
     */
    fun showMapMode() {
        // The three search inputs stop taking focus before the mode switch; renderMapMode repeats
        // this for every path into map mode.
        searchBarSection?.let { section ->
            section.fragment.bindingHolder?.let { holder ->
                holder.x().setInputFocusable(false)
                holder.y().setInputFocusable(false)
                holder.w().setInputFocusable(false)
            }
        }
        setViewMode(FindFuelFragmentViewState.ViewMode.Map())
    }

    /**
     * Launches Route Settings to edit the stops.
     */
    fun openRouteSettings() {
        // Does nothing when the view model holds no route settings.
        viewModel.routeSettings?.let { routeSettings ->
            val intent = RouteSettingsActivity.createIntent(
                requireContext(), RouteSettingsActivity.SettingsMode.RouteStops(routeSettings)
            )
            routeOptionsLauncher.launch(intent, null)
        }
    }

    /**
     * Launches Route Settings to edit the origin location.
     */
    fun openRoutePlanner() {
        // The origin comes from searchedPlace only when it is a PlaceSelected holding a searched
        // place or a truck stop; any other place kind, or no selection, leaves it null.
        val originStop = (viewModel.searchedPlace.value as? PlaceSelected)?.place?.let {
            when (it) {
                is PlaceUiModel.SearchedPlaceUiModel -> {
                    RouteStopModel.Place(it.placeEntity)
                }

                is PlaceUiModel.TruckStopModel -> {
                    RouteStopModel.TruckStop(it.truckStop)
                }

                else -> null
            }
        }

        // With no origin stop the mode stays null, and createIntent receives null.
        val mode = originStop?.let { RouteSettingsActivity.SettingsMode.OriginRouteStop(it) }

        val intent = RouteSettingsActivity.createIntent(requireContext(), mode)
        routeOptionsLauncher.launch(intent, null)
    }

    /**
     * Opens the mini card of the truck stop a search selected, once the map shows the stops around
     * it; a card shown before is closed first.
     */
    fun onFuelMapClickCallback(action: TruckStopSelected) {
        // Returns without effect when the view has been destroyed and the controller cleared.
        val controls = mapControlsSection ?: return
        controls.dismissTruckStopSheet()
        // The card is a child of this fragment, so the attach listener registered in onCreate sees
        // it. Its reference is kept on the controller for the next dismissTruckStopSheet call.
        controls.truckStopSheet = TruckStopMiniCardFragment.newInstance(action.truckStop).also {
            it.show(childFragmentManager, "TruckStopMiniCardFragment")
        }
    }

    /**
     * Returns the selected map mode, or fuel mode when none is selected.
     */
    fun currentMapMode(): MapModeState = mapModeSection?.mapModeState ?: MapModeState.Fuel

    /**
     * Updates the internal states and the view components rendering according to
     * the supplied view state parameter. The view state specific updates are skipped
     * if the supplied view state is the same as the current held one.
     */
    fun updateViewState(viewState: FindFuelFragmentViewState) {
        // The map's location dialog is dismissed and any tooltip hidden on every render, even when the state
        // has not changed. dismissAllowingStateLoss does not throw after the state has been saved.
        popupsSection?.apply {
            // The dialog reference is dropped after dismissal, so a later render does not dismiss
            // it twice.
            mapDialogDelegate?.dismissAllowingStateLoss()
            mapDialogDelegate = null
            hideTooltip()
        }

        // Compares with equals, so a new but equal state counts as unchanged, and its
        // state-specific render is skipped.
        if (viewModel.viewState != viewState) {
            // Stored before rendering, because the render methods read viewModel.viewState;
            // renderPlacesMode, for example, checks whether it is LocationSearch.
            viewModel.viewState = viewState

            when (viewState) {
                is FindFuelFragmentViewState.LocationSearch -> {
                    renderLocationSearch(viewState)
                }

                is FindFuelFragmentViewState.RouteSearch -> {
                    renderRouteSearch(viewState)
                }

                is FindFuelFragmentViewState.OptimizedRouteSearch -> {
                    renderOptimizedRouteSearch(viewState)
                }
            }
        }

        // Runs on every call, after any state render, so the mode's visibility rules win over what
        // the state render set.
        when (val viewMode = viewState.viewMode) {
            is FindFuelFragmentViewState.ViewMode.Map -> {
                renderMapMode(viewMode)
            }

            is FindFuelFragmentViewState.ViewMode.Places -> {
                renderPlacesMode(viewMode)
            }
        }

        // Refreshed last, once both renders have set focusability and texts.
        searchBarSection?.updateSearchFields()
    }

    /**
     * Renders the view state for [viewState] - [FindFuelFragmentViewState.LocationSearch].
     */
    private fun renderLocationSearch(viewState: FindFuelFragmentViewState.LocationSearch) {
        // The whole search-bar part, including the nearby search and the clearing of origin and
        // destination, is skipped while searchBarSection is null.
        searchBarSection?.let { section ->
            val fragment = section.fragment
            val mode = viewState.viewMode
            // True only for map mode without a weigh station. For example, ViewMode.Map with model
            // null gives true, a Map with a station gives false, and Places gives false.
            val isMapWithoutWeighStation =
                mode is FindFuelFragmentViewState.ViewMode.Map && mode.model == null
            fragment.bindingHolder?.let { holder ->
                holder.y().setInputFocusable(true)
                holder.w().setInputFocusable(true)
                val searchViewModel = fragment.viewModel
                // Reads the current value synchronously; nothing is observed here.
                val searchState = searchViewModel.stationsSearchState.value
                // A search counts as active while the two places' route search holds its outcome
                // (stops, a bare route or an error), or while a route result is still held.
                val isSearching = searchState != null && (searchState is RouteTruckStops ||
                        searchState is RouteSet || searchState is SearchQueryChanged) ||
                        searchViewModel.routeResult.value != null
                // The loading popup is checked only when no search is active, because shouldSearch
                // is already true in that case. Example: with RouteSet held, isSearching is true
                // and the popup is not looked at; with no route state but the popup shown, the
                // popup alone makes shouldSearch true.
                val isLoadingPopupShown = if (!isSearching) {
                    val loadingSection = fragment.loadingPopupSection
                    if (loadingSection != null) {
                        val loadingHolder = loadingSection.fragment.bindingHolder
                        loadingHolder != null &&
                                (loadingHolder.b_3 as FragmentFindFuelBinding).popupTruckStopsLoading.root.isDisplayed()
                    } else {
                        false
                    }
                } else {
                    false
                }
                // A route result on the map is wiped before the location-search view returns:
                // selection, drawn collections and clusters.
                if (isSearching) {
                    fragment.mapSection?.let {
                        it.selectedMarker = null
                        it.clearMapCollections()
                        it.clearClusters()
                    }
                }
                val viewModel = fragment.viewModel
                val noPlace = ClearSearchState
                // postValue only queues the change for the main thread, so the originPlace.value
                // read a few steps below, within this same call, still returns the place held
                // before this clear.
                viewModel.originPlace.postValue(noPlace)
                viewModel.destinationPlace.postValue(noPlace)
                // The nearby search runs only in map mode without a weigh station; in places mode
                // or with a station shown, no search starts.
                if (isMapWithoutWeighStation) {
                    val shouldSearch = isSearching || isLoadingPopupShown
                    // Null when there is no mapSection, and passed on as is.
                    val radius = fragment.mapSection?.searchRadius
                    val mapMode = fragment.currentMapMode()
                    // Searches around the origin, or else around the first stop of the route.
                    val place = (viewModel.originPlace.value as? PlaceSelected)?.place
                        ?: viewModel.routeSettings?.stops?.firstOrNull()?.let { stop ->
                            when (stop) {
                                is RouteStopModel.MyLocation ->
                                    PlaceUiModel.CurrentPlaceUiModel(entity = stop.location.coordinates)

                                is RouteStopModel.Place -> PlaceUiModel.SearchedPlaceUiModel(stop.place, true)
                                is RouteStopModel.TruckStop -> PlaceUiModel.TruckStopModel(stop.truckStop)
                                else -> null
                            }
                        }
                    // Cleared after the fallback place is taken, so the route's first stop seeds
                    // the search once; openRouteSettings does nothing afterwards until new
                    // settings arrive.
                    viewModel.routeSettings = null
                    // Example: with shouldSearch false nothing is searched even when a place
                    // exists. A current-location place searches around the device, a truck stop or
                    // searched place searches around that place, and other place kinds start no
                    // search.
                    if (shouldSearch && place != null) {
                        when (place) {
                            is PlaceUiModel.CurrentPlaceUiModel ->
                                viewModel.searchNearCurrentLocation(radius, mapMode)

                            is PlaceUiModel.TruckStopModel, is PlaceUiModel.SearchedPlaceUiModel ->
                                viewModel.searchNearPlace(place, radius, mapMode)
                        }
                    }
                }
                // Undoes the optimized-route render, which put the route text here and showed this
                // section.
                fragment.bindingHolder?.s()?.let { searchByLocation ->
                    searchByLocation.textSearchedLocation.text = null
                    searchByLocation.sectionSearchResult.gone()
                }
                // The reverse of renderRouteSearch, which shows v() and hides t().
                holder.v().gone()
                holder.s().sectionSearchBar.visible()
                holder.t().visible()
                // Returns the drawer to its starting layout before the drawer settings below are
                // applied.
                fragment.bottomDrawerSection?.reset()
            }
        }
        popularRoutesSection?.showPopularRoutes()
        recommendationsSection?.refresh()
        bottomDrawerSection?.let { section ->
            val map = viewState.viewMode as? FindFuelFragmentViewState.ViewMode.Map
            // Truck stops show unless map mode has a weigh station. With places mode the cast
            // gives null, so map?.model is null and the list shows.
            val showTruckStops = map?.model == null
            (section.a_3 as FindFuelFragment).bindingHolder?.q()?.let { drawer ->
                drawer.sectionTruckStops.visibleIf(showTruckStops)
            }
            // Null, as on the first opening: the Nearby / Popular / Recent row shows again, where
            // the last drawn stops would take the results header, which hides it.
            section.showSearchTitle(null)
            // Configured after the title so the sheet layout uses the header just set.
            section.configureBottomSheet()
        }
        // The map is reset before markers are restored, and controls and refresh follow, so
        // restored markers are not wiped by the reset.
        mapSection?.apply {
            resetMap()
            restoreMarkers()
            updateMapControls()
            refreshMap()
        }
        // The location and optimized-route renders pass 0 here, while route search passes the
        // primary background colour.
        com.amplitude.android.internal.webview.a.i(this, 0)
    }

    /**
     * Renders the view state for [viewState] - [FindFuelFragmentViewState.RouteSearch].
     */
    private fun renderRouteSearch(viewState: FindFuelFragmentViewState.RouteSearch) {
        searchBarSection?.let { section ->
            val fragment = section.fragment
            val mode = viewState.viewMode
            // True only in places mode with isSelected set; map mode and unselected places mode
            // give false, and the keyboard opens.
            val skipOriginFocus = if (mode is FindFuelFragmentViewState.ViewMode.Places) mode.isSelected else false
            fragment.bindingHolder?.let { holder ->
                if (!skipOriginFocus) {
                    holder.y().focusAndShowKeyboard()
                }
                val primaryAction = (holder.b_3 as FragmentFindFuelBinding).sectionSearchByRoute.buttonPrimaryAction
                // The primary action becomes a cancel button whose click goes to
                // FindFuelActionFunction 12.
                primaryAction.text = resString(R.string.action_cancel, primaryAction)
                primaryAction.visibility = View.VISIBLE
                primaryAction.onClick(FindFuelActionFunction(fragment, 12))
                val viewModel = fragment.viewModel
                // Seeds the origin with the place searched before entering route search; with no
                // searched place, the origin keeps its value.
                viewModel.searchedPlace.value?.let { viewModel.originPlace.postValue(it) }
                holder.v().visible()
                fragment.bindingHolder?.s()?.let { searchByLocation ->
                    searchByLocation.textSearchedLocation.text = null
                    searchByLocation.sectionSearchResult.gone()
                }
                holder.t().gone()
            }
        }
        // The popular routes and the recommendations page are hidden while a route is being
        // entered.
        popularRoutesSection?.hidePopularRoutes()
        recommendationsSection?.z()
        bottomDrawerSection?.apply {
            // Unlike location search, which passes null, the header here is built from the truck
            // stops last drawn on the map.
            showSearchTitle(mapSection?.lastTruckStops)
            configureBottomSheet()
        }
        // The filter button is hidden. Applied filters are dropped and the map state reset only
        // when some are applied; null or empty filters leave the map alone.
        filterSection?.let { section ->
            val fragment = section.fragment
            fragment.bindingHolder?.p()?.gone()
            val filters = fragment.viewModel.appliedFilters
            if (filters != null && !filters.isEmpty()) {
                viewModel.appliedFilters = null
                section.resetMapState()
            }
        }
        // Hides the fuel / weigh mode tabs; a route search has no mode switch.
        mapModeSection?.let { section ->
            section.fuelFragment.bindingHolder?.let { holder ->
                (holder.b_3 as FragmentFindFuelBinding).sectionMap.tabsMapMode.gone()
            }
        }
        // The map is reset and its controls shown before the top guide moves.
        mapSection?.let { section ->
            section.resetMap()
            section.showMapControls()
            val fragment = section.fragment
            fragment.bindingHolder?.let { holder ->
                val topGuide = (holder.b_3 as FragmentFindFuelBinding).sectionMap.topGuide
                val routeSearchBar: View = holder.v()
                // Moves the map's top guide below the route search bar.
                if (routeSearchBar.isLaidOut && !routeSearchBar.isLayoutRequested) {
                    val layoutParams = topGuide.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        // Example: on API 35 or later, a 160 px bar with a topInset of 48 gives a
                        // 208 px margin. Earlier versions add a further value converted with the
                        // display metrics. topInset stays 0 until the insets coroutine in
                        // onViewCreated resumes.
                        layoutParams.topMargin = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                            routeSearchBar.height + fragment.topInset
                        } else {
                            routeSearchBar.height + fragment.topInset +
                                    com.amplitude.experiment.storage.e.x(12, fragment.resources.displayMetrics)
                        }
                    }
                    // Assigning the params back makes the view request a new layout, so the guide
                    // moves.
                    topGuide.layoutParams = layoutParams
                } else {
                    routeSearchBar.addOnLayoutChangeListener(LayoutMarginAdjuster(0, topGuide))
                }
            }
        }
        com.amplitude.android.internal.webview.a.i(
            this,
            requireContext().getColor(R.color.colors_background_default_primary)
        )
    }

    /**
     * Renders the view state for [viewState] - [FindFuelFragmentViewState.OptimizedRouteSearch].
     */
    private fun renderOptimizedRouteSearch(viewState: FindFuelFragmentViewState.OptimizedRouteSearch) {
        // Unlike route search, this render neither resets the map nor moves the top guide; it
        // hides the route inputs and shows the route as a single text line.
        popularRoutesSection?.hidePopularRoutes()
        recommendationsSection?.z()
        bottomDrawerSection?.configureBottomSheet()
        mapSection?.showMapControls()
        mapModeSection?.let { section ->
            section.fuelFragment.bindingHolder?.let { holder ->
                (holder.b_3 as FragmentFindFuelBinding).sectionMap.tabsMapMode.gone()
            }
        }
        // Same filter handling as route search: the button hides, and applied filters are dropped
        // only when some are set.
        filterSection?.let { section ->
            val fragment = section.fragment
            fragment.bindingHolder?.p()?.gone()
            val filters = fragment.viewModel.appliedFilters
            if (filters != null && !filters.isEmpty()) {
                viewModel.appliedFilters = null
                section.resetMapState()
            }
        }
        searchBarSection?.let { section ->
            val searchedLocation = viewState.route
            val fragment = section.fragment
            fragment.bindingHolder?.v()?.gone()
            fragment.bindingHolder?.s()?.let { searchByLocation ->
                searchByLocation.sectionFilter.gone()
                searchByLocation.sectionSearchBar.gone()
                searchByLocation.textSearchedLocation.text = searchedLocation
                searchByLocation.sectionSearchResult.visible()
            }
        }
        com.amplitude.android.internal.webview.a.i(this, 0)
    }

    /**
     * Renders the view mode for [viewMode] - [FindFuelFragmentViewState.ViewMode.Map].
     */
    private fun renderMapMode(viewMode: FindFuelFragmentViewState.ViewMode.Map) {
        // Returns the search container to its compact map look: the card elevation and background
        // need an attached context, and the result list is hidden and reset.
        placesSection?.let { section ->
            val fragment = section.a_3 as FindFuelFragment
            fragment.bindingHolder?.let { holder ->
                val binding = holder.b_3 as FragmentFindFuelBinding
                fragment.context?.let { context ->
                    holder.t().elevation = fragment.resources.getDimension(R.dimen.elevation_search_bar)
                    holder.t().background = ContextCompat.getDrawable(context, R.drawable.background_card_l)
                }
                val sectionSearch = binding.sectionSearch
                val layoutParams = sectionSearch.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    // The height changes only for MarginLayoutParams; other params are assigned
                    // back unchanged.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                sectionSearch.layoutParams = layoutParams
                sectionSearch.setBackgroundColor(0)
                binding.sectionPlaceSearchResults.root.gone()
                // IdleState empties the places list state so the next places mode does not start
                // from stale results.
                section.adapter.updateState(IdleState)
            }
        }
        searchBarSection?.let { section ->
            val fragment = section.fragment
            fragment.bindingHolder?.let { holder ->
                holder.x().setInputFocusable(false)
                holder.y().setInputFocusable(false)
                holder.w().setInputFocusable(false)
            }
            fragment.bindingHolder?.let { holder ->
                val binding = holder.b_3 as FragmentFindFuelBinding
                // All three clear buttons hide; renderPlacesMode shows each again under its own
                // conditions.
                binding.sectionSearchByLocation.buttonClearLocation.visibility = View.GONE
                binding.sectionSearchByRoute.buttonClearOrigin.visibility = View.GONE
                binding.sectionSearchByRoute.buttonClearDestination.visibility = View.GONE
            }
        }
        mapSection?.let { section ->
            section.fragment.bindingHolder?.let { holder ->
                (holder.b_3 as FragmentFindFuelBinding).sectionMap.root.visible()
            }
            // The map section becomes visible before its controls are updated.
            section.updateMapControls()
        }
        bottomDrawerSection?.let { section ->
            (section.a_3 as FindFuelFragment).bindingHolder?.let { holder ->
                val binding = holder.b_3 as FragmentFindFuelBinding
                // The drawer shows again after places mode hid it.
                binding.sectionMapDrawer.root.visible()
                // As on the map's first render, the button stays hidden under a half-expanded sheet.
                if (!section.isSheetInState(BottomSheetBehavior.STATE_HALF_EXPANDED)) binding.buttonOpenClose.visible()
            }
            // Collapses the sheet except when a drawer tab is selected.
            section.collapseUnlessTabSelected()
        }
        // With a weigh station in the mode it is kept in the field and sent to the view model.
        // With none, the field keeps its earlier value.
        viewMode.model?.let {
            selectedWeighStation = it
            viewModel.selectWeighStation(it)
        }
    }

    /**
     * Renders the view mode for [viewMode] - [FindFuelFragmentViewState.ViewMode.Places].
     */
    private fun renderPlacesMode(viewMode: FindFuelFragmentViewState.ViewMode.Places) {
        // The map is hidden while the place list takes the screen; its controls are shown anyway.
        mapSection?.let { section ->
            section.fragment.bindingHolder?.let { holder ->
                (holder.b_3 as FragmentFindFuelBinding).sectionMap.root.gone()
            }
            section.showMapControls()
        }
        bottomDrawerSection?.let { section ->
            (section.a_3 as FindFuelFragment).bindingHolder?.let { holder ->
                val binding = holder.b_3 as FragmentFindFuelBinding
                binding.sectionMapDrawer.root.gone()
                binding.buttonOpenClose.gone()
                // Besides hiding the drawer views, the sheet itself goes to STATE_HIDDEN.
                section.setSheetState(BottomSheetBehavior.STATE_HIDDEN)
            }
        }
        searchBarSection?.let { section ->
            val fragment = section.fragment
            fragment.bindingHolder?.let { holder ->
                val binding = holder.b_3 as FragmentFindFuelBinding
                // The location clear button shows for non-blank text without a selection. The
                // origin and destination buttons also need their input to have focus; non-blank
                // unfocused text leaves the button gone, as map mode set it.
                val locationText = holder.x().text
                if (locationText != null && !locationText.isBlank() &&
                    !FindFuelViewModel.hasSelection(fragment.viewModel.searchedPlace)
                ) {
                    binding.sectionSearchByLocation.buttonClearLocation.visibility = View.VISIBLE
                }
                val originText = holder.y().text
                if (originText != null && !originText.isBlank() && holder.y().isFocused &&
                    !FindFuelViewModel.hasSelection(fragment.viewModel.originPlace)
                ) {
                    binding.sectionSearchByRoute.buttonClearOrigin.visibility = View.VISIBLE
                }
                val destinationText = holder.w().text
                if (destinationText != null && !destinationText.isBlank() && holder.w().isFocused &&
                    !FindFuelViewModel.hasSelection(fragment.viewModel.destinationPlace)
                ) {
                    binding.sectionSearchByRoute.buttonClearDestination.visibility = View.VISIBLE
                }
            }
            // The keyboard opens only when the mode is enabled and the state is location search;
            // route search opens its own input in renderRouteSearch.
            if (viewMode.isEnabled &&
                viewModel.viewState is FindFuelFragmentViewState.LocationSearch
            ) {
                // The map mode left the input unable to take focus.
                fragment.bindingHolder?.x()?.setInputFocusable(true)
                fragment.bindingHolder?.x()?.focusAndShowKeyboard()
            }
        }
        // The mirror of renderMapMode's places step: no elevation, an outlined card, a full-height
        // container on the primary background, and the result list shown.
        placesSection?.let { section ->
            val fragment = section.a_3 as FindFuelFragment
            fragment.bindingHolder?.let { holder ->
                val binding = holder.b_3 as FragmentFindFuelBinding
                fragment.context?.let { context ->
                    holder.t().elevation = 0f
                    holder.t().background =
                        ContextCompat.getDrawable(context, R.drawable.background_outlined_card_l)
                }
                val sectionSearch = binding.sectionSearch
                val layoutParams = sectionSearch.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                sectionSearch.layoutParams = layoutParams
                sectionSearch.setBackgroundResource(R.color.colors_background_default_primary)
                binding.sectionPlaceSearchResults.root.visible()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are dropped until onViewCreated has set viewBindingDelegates.
        val delegate = viewBindingDelegates ?: return
        val fragment = delegate.fragment
        val isOk = resultCode == Activity.RESULT_OK
        // Request codes not listed here are ignored, whatever the result.
        when (requestCode) {
            100 -> {
                // Unless onboarding holds the screen, the location is reset. An OK result then
                // runs delayed action 1 and returns, and any other result takes the decline path,
                // skipped if the decline was handled already.
                if (!fragment.viewStateAccessor.shouldStartUntilOnboardingComplete()) {
                    fragment.mapSection?.resetLocation()
                }
                if (isOk) {
                    fragment.lifecycleScope.launch(block = DelayedSectionActionCoroutine(fragment, 1))
                    return
                }
                fragment.mapSection?.let {
                    if (!it.hasHandledLocationDecline) {
                        it.resetLocation()
                        it.showDefaultLocation()
                    }
                }
            }

            // Runs delayed action 0 whatever the result code.
            200 -> fragment.lifecycleScope.launch(block = DelayedSectionActionCoroutine(fragment, 0))

            // Requests 300 and 400 act only on RESULT_OK, with delayed actions 2 and 3.
            300 -> if (isOk) {
                fragment.lifecycleScope.launch(block = DelayedSectionActionCoroutine(fragment, 2))
            }

            400 -> if (isOk) {
                fragment.lifecycleScope.launch(block = DelayedSectionActionCoroutine(fragment, 3))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh start there is no saved state, so the defaults apply: 200.0 and false for
        // each flag. getDouble also uses 200.0 when the key is missing.
        zoomRadius = savedInstanceState?.getDouble(STATE_ZOOM_RADIUS, 200.0) ?: 200.0
        clusteringEnabled =
            savedInstanceState?.getBoolean(STATE_CLUSTERING_ENABLED) ?: false
        locationRequiredForWeighMode =
            savedInstanceState?.getBoolean(STATE_LOCATION_REQUIRED_WEIGH_MODE) ?: false
        optimizedRouteEnabled = savedInstanceState?.getBoolean(STATE_OPTIMIZED_ROUTE_ENABLED) ?: false

        // Registered in onCreate, so it covers child fragments attached across view recreations,
        // such as the truck stop mini card; each attached child goes to FindFuelEventHandler with
        // selector 0.
        val attachListener = FragmentOnAttachListener { _, child -> FindFuelEventHandler(this, 0).invoke(child) }
        childFragmentManager.addFragmentOnAttachListener(attachListener)
        childAttachListener = attachListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root.
        viewBinding = FragmentFindFuelBinding.inflate(inflater, container, false)
        val holder = com.bumptech.glide.load.engine.l()
        // The binding is stored in the holder's b_3, which the casts elsewhere in this class rely
        // on.
        holder.b_3 = viewBinding
        bindingHolder = holder
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Clears the map's click handlers before the references to the sections are dropped.
        mapSection?.apply {
            pinRouteStopClickHandler.clear()
            pinWeighStationClickHandler.clear()
            photoClickHandler.clear()
        }
        popupsSection?.clearForm()
        bottomDrawerSection?.let { section ->
            (section.a_3 as FindFuelFragment).bindingHolder?.q()?.let { drawer ->
                section.bottomSheetCallback?.let {
                    // Removes the same callback instance onViewCreated added, so the behavior
                    // stops calling into a destroyed view.
                    BottomSheetBehavior.from(drawer.root).removeBottomSheetCallback(it)
                }
                section.removeTabListeners()
            }
        }

        placesSection?.let { section ->
            (section.a_3 as FindFuelFragment).bindingHolder?.let { holder ->
                val listPlaces = (holder.b_3 as FragmentFindFuelBinding).sectionPlaceSearchResults.listPlaces
                // Removes the listener added in onViewCreated from the list before the reference
                // to the section goes.
                listPlaces.removeOnScrollListener(section.scrollListener)
            }
        }

        // Sections are nulled before super.onDestroyView, so callbacks reached afterwards find
        // nothing to work on; onViewCreated builds them again for a new view.
        recommendationsSection = null
        recentSection = null
        recentPurchasesSection = null
        popularRoutesSection = null
        placesSection = null
        mapSection = null
        popupsSection = null
        loadingPopupSection = null
        searchBarSection = null
        bottomDrawerSection = null
        inviteUpsellSection = null
        searchSection = null
        bindingHolder = null
        filterSection = null
        mapModeSection = null
        routeActionsSection = null
        mapControlsSection = null
        super.onDestroyView()
    }

    override fun onLowMemory() {
        // Drops the same click handlers as onDestroyView while keeping the view and sections.
        mapSection?.run {
            pinRouteStopClickHandler.clear()
            pinWeighStationClickHandler.clear()
            photoClickHandler.clear()
        }
        super.onLowMemory()
    }

    override fun onPause() {
        // The confetti view hides when the fragment leaves the foreground.
        viewBinding.viewConfetti.gone()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results are dropped until onViewCreated has set viewBindingDelegates.
        val delegate = viewBindingDelegates ?: return
        val fragment = delegate.fragment
        // An empty grant result (a cancelled request) takes the declined path.
        val allGranted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        // Requests 100, 101 and 200 ask the delegate for a location update on grant, while 300 and
        // 400 only enable my-location before their checks.
        when (requestCode) {
            100 -> {
                // On grant, location updates start and my-location is enabled, then the location
                // check runs FindFuelActionFunction 7; on decline, the default location shows
                // unless the decline was handled already.
                if (allGranted) {
                    delegate.requestLocationUpdate()
                    fragment.mapSection?.let {
                        it.enableMyLocation()
                        val mapFragment = it.fragment
                        mapFragment.runWithLocationCheck(100, FindFuelActionFunction(mapFragment, 7))
                    }
                    return
                }
                fragment.mapSection?.let {
                    if (!it.hasHandledLocationDecline) {
                        it.resetLocation()
                        it.showDefaultLocation()
                    }
                }
            }

            101 -> {
                // The grant path matches request 100 and also passes 100 to the check. On decline,
                // a snackbar shows unless the call to R returns true for the fragment.
                if (allGranted) {
                    delegate.requestLocationUpdate()
                    fragment.mapSection?.let {
                        it.enableMyLocation()
                        val mapFragment = it.fragment
                        mapFragment.runWithLocationCheck(100, FindFuelActionFunction(mapFragment, 7))
                    }
                    return
                }
                if (!com.amplitude.android.internal.webview.a.R(fragment)) {
                    fragment.mapSection?.showPermissionsSnackbar()
                }
            }

            // For 200 the location button is refreshed whether or not the grant went through, and
            // the map starts (as after the settings check's result 200).
            200 -> {
                if (allGranted) {
                    delegate.requestLocationUpdate()
                    fragment.mapSection?.enableMyLocation()
                }
                fragment.mapSection?.refreshLocationButton()
                fragment.lifecycleScope.launch(block = DelayedSectionActionCoroutine(fragment, 0))
            }

            300 -> {
                // The map mode is read at grant time and handed to BindingClickAction 29, which
                // runs after the check under code 300.
                if (allGranted) {
                    fragment.mapSection?.enableMyLocation()
                    fragment.placesSection?.let {
                        val mapMode = fragment.currentMapMode()
                        val listFragment = it.a_3 as FindFuelFragment
                        listFragment.runWithLocationCheck(300, BindingClickAction(29, listFragment, mapMode)
                        )
                    }
                    return
                }
                if (!com.amplitude.android.internal.webview.a.R(fragment)) {
                    fragment.mapSection?.showPermissionsSnackbar()
                }
            }

            400 -> {
                // On grant, FindFuelActionFunction 8 runs after the check under code 400. The
                // decline path matches 101 and 300.
                if (allGranted) {
                    fragment.mapSection?.enableMyLocation()
                    fragment.placesSection?.let {
                        val listFragment = it.a_3 as FindFuelFragment
                        listFragment.runWithLocationCheck(400, FindFuelActionFunction(listFragment, 8))
                    }
                    return
                }
                if (!com.amplitude.android.internal.webview.a.R(fragment)) {
                    fragment.mapSection?.showPermissionsSnackbar()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mapSection?.run {
            // Stations are reloaded on resume only after the map has loaded, when the screen is not
            // held until onboarding completes, and once the location check has run.
            if (isMapLoaded && !fragment.viewStateAccessor.shouldStartUntilOnboardingComplete() && started) {
                fragment.viewModel.reloadStations()
            }
        }
        // The fields, recent purchases and recently viewed lists refresh on each resume, whatever
        // the map's state.
        searchBarSection?.updateSearchFields()
        recentPurchasesSection?.refresh()
        recentSection?.refresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only these four fields survive recreation; topInset, selectedWeighStation and the
        // sections start from their initializers and are rebuilt in onViewCreated.
        outState.putDouble(STATE_ZOOM_RADIUS, zoomRadius)
        outState.putBoolean(STATE_CLUSTERING_ENABLED, clusteringEnabled)
        outState.putBoolean(STATE_LOCATION_REQUIRED_WEIGH_MODE, locationRequiredForWeighMode)
        outState.putBoolean(STATE_OPTIMIZED_ROUTE_ENABLED, optimizedRouteEnabled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on the fragment's lifecycleScope, not the view's.
        lifecycleScope.launch { setupConfetti() }

        // The map controller is created first, so the sizing and the other sections below can use
        // it.
        val newMapSection = MapSectionController(this)
        bindingHolder?.let { holder ->
            val root: View = (holder.b_3 as FragmentFindFuelBinding).root
            // Sizes the map to the root height once both are laid out.
            if (root.isLaidOut && !root.isLayoutRequested) {
                bindingHolder?.let { mapHolder ->
                    val map: View = (mapHolder.b_3 as FragmentFindFuelBinding).sectionMap.map
                    if (map.isLaidOut && !map.isLayoutRequested) {
                        val layoutParams = map.layoutParams
                        // The map takes the root's height only when the root has one; for a 1920
                        // px root the map gets 1920 px. With no layout yet, LayoutMarginAdjuster 1
                        // applies it later.
                        if (layoutParams is ViewGroup.MarginLayoutParams && root.height > 0) {
                            layoutParams.height = root.height
                        }
                        map.layoutParams = layoutParams
                    } else {
                        map.addOnLayoutChangeListener(LayoutMarginAdjuster(1, root))
                    }
                }
            } else {
                (holder.b_3 as FragmentFindFuelBinding).sectionMap.map.addOnLayoutChangeListener(LayoutMarginAdjuster(1, root))
            }
        }
        // The same controller serves as the map section and the loading-popup section.
        mapSection = newMapSection
        loadingPopupSection = newMapSection
        popupsSection = FuelSearchSectionController(this)

        val placesList = FuelSearchLocationSection(this)
        bindingHolder?.let { holder ->
            val listPlaces = (holder.b_3 as FragmentFindFuelBinding).sectionPlaceSearchResults.listPlaces
            listPlaces.addItemSpacing()
            listPlaces.adapter = placesList.adapter
            // The scroll listener gets its action before it is added to the list, and the
            // adapter's three listeners are set right after.
            placesList.scrollListener.setOnScrollAction(FindFuelEventHandler(this, 28))
            listPlaces.addOnScrollListener(placesList.scrollListener)
        }
        placesList.adapter.locationListener = FindFuelActionHandler(placesList, 0)
        placesList.adapter.placeListener = FindFuelActionHandler(placesList, 1)
        placesList.adapter.truckStopListener = FindFuelActionHandler(placesList, 2)
        placesSection = placesList

        // Each page runs setup before it is stored, so updateViewState and onResume find it ready.
        val recommendations = RecommendationsPageAdapter(this)
        recommendations.setup()
        recommendationsSection = recommendations
        val recentPurchases = RecentPurchasesPage(this)
        recentPurchases.setup()
        recentPurchasesSection = recentPurchases
        val recentlyViewed = RecentlyViewedPage(this)
        recentlyViewed.setup()
        recentSection = recentlyViewed

        val popularRoutes = PopularRoutesSection(this)
        bindingHolder?.let { holder ->
            val listRoutes = holder.q().sectionPopularRoutes.listRoutes
            listRoutes.adapter = popularRoutes.routesAdapter
            // Popular routes scroll sideways; route clicks go to FindFuelEventHandler 29.
            listRoutes.layoutManager = LinearLayoutManager(listRoutes.context, LinearLayoutManager.HORIZONTAL, false)
        }
        popularRoutes.routesAdapter.onRouteClick = FindFuelEventHandler(this, 29)
        popularRoutesSection = popularRoutes
        // Drawer content loads once per view creation; the results arrive through the observers
        // below.
        viewModel.loadDrawerContent()

        val bottomSheet = DrawerSectionController(this)
        bindingHolder?.r()?.let { nearby ->
            val listTruckStops = nearby.listTruckStops
            val truckStopsAdapter = bottomSheet.getTruckStopAdapter()
            // Stable ids are set before the adapter is attached, as RecyclerView requires.
            truckStopsAdapter.setHasStableIds(true)
            listTruckStops.adapter = truckStopsAdapter
            listTruckStops.addItemSpacing()
            // List scrolling is reported to the sheet controller through PriceListScrollListener.
            listTruckStops.addOnScrollListener(PriceListScrollListener(listTruckStops, bottomSheet))
        }
        bindingHolder?.q()?.let { drawer ->
            val listWeighStations = drawer.sectionWeighStations.listWeighStations
            listWeighStations.adapter = bottomSheet.getWeighStationAdapter()
            listWeighStations.addItemSpacing()
        }
        // Truck stop item actions go through RecommendationActionHandler, and weigh station items
        // go through SectionItemAction 7.
        bottomSheet.getTruckStopAdapter().itemActions = RecommendationActionHandler(this, bottomSheet)
        bottomSheet.getWeighStationAdapter().itemActions = SectionItemAction(bottomSheet, 7)
        bindingHolder?.q()?.let { drawer ->
            val optimizedRoute = drawer.sectionOptimizedRoute
            val listRouteItems = optimizedRoute.listRouteItems
            // The optimized-route section has the ordered route items and, below them, the full
            // truck stop list with stable ids; retry and settings buttons use actions 1 and 2.
            listRouteItems.layoutManager = LinearLayoutManager(listRouteItems.context)
            val routeItemsAdapter = RouteItemsAdapter(RouteItemsAdapter.DIFF_CALLBACK)
            routeItemsAdapter.itemActions = RecommendationActionHandler(bottomSheet, this)
            listRouteItems.adapter = routeItemsAdapter
            val listAllTruckStops = optimizedRoute.listAllTruckStops
            val allTruckStopsAdapter = AllTruckStopsAdapter()
            allTruckStopsAdapter.setHasStableIds(true)
            allTruckStopsAdapter.onItemClick = FindFuelEventHandler(this, 1)
            listAllTruckStops.adapter = allTruckStopsAdapter
            listAllTruckStops.addItemSpacing()
            optimizedRoute.buttonRetry.onClick(FindFuelActionFunction(this, 1))
            optimizedRoute.buttonSettings.onClick(FindFuelActionFunction(this, 2))
        }
        bindingHolder?.q()?.let { drawer ->
            drawer.sectionTapTarget.onClick(BindingClickAction(24, bottomSheet, this))
            // The callback is stored on the controller so onDestroyView can remove the same
            // instance.
            val callback = FindFuelBottomSheetCallback(this, bottomSheet)
            bottomSheet.bottomSheetCallback = callback
            BottomSheetBehavior.from(drawer.root).addBottomSheetCallback(callback)
            bindingHolder?.let { holder ->
                (holder.b_3 as FragmentFindFuelBinding).buttonOpenClose
                    .onThrottledClick(SectionActionCallback(bottomSheet, 8))
            }
            drawer.sectionTabs.addOnTabSelectedListener(com.google.android.material.tabs.k(bottomSheet, 2))
        }
        bottomDrawerSection = bottomSheet

        val searchInput = FindFuelViewSection2(this)
        bindingHolder?.let { holder ->
            val locationInput = holder.x()
            val locationCallback = SearchInputCallback(this, searchInput)
            // The location input gets a FormTextWatcher, the shared search setup with action 13, a
            // click action and an IME action bound to the same callback.
            locationInput.addTextChangedListener(FormTextWatcher(holder, 6))
            FindFuelViewSection2.setupSearchInput(locationInput, locationCallback, FindFuelActionFunction(this, 13))
            // On the map the input takes no focus: a tap on it opens the places search.
            locationInput.onClick(FindFuelActionFunction(this, 13))
            locationInput.onImeAction(SearchInputImeAction(0, locationCallback, locationInput))
            (holder.b_3 as FragmentFindFuelBinding).sectionSearchByLocation.buttonClearLocation
                .onClick(FindFuelActionFunction(this, 14))
        }
        bindingHolder?.s()?.let { searchByLocation ->
            val textSearchedLocation = searchByLocation.textSearchedLocation
            // The searched-location line gets a pressed background and opens action 9; back and
            // edit use 15 and 16.
            textSearchedLocation.setPressedBackground(R.color.colors_background_default_secondary, null, null)
            textSearchedLocation.onClick(FindFuelActionFunction(this, 9))
            searchByLocation.buttonBack.onClick(FindFuelActionFunction(this, 15))
            searchByLocation.buttonEdit.onClick(FindFuelActionFunction(this, 16))
        }
        bindingHolder?.let { holder ->
            holder.s().buttonRoute.onClick(FindFuelActionFunction(this, 17))
            val searchByRoute = (holder.b_3 as FragmentFindFuelBinding).sectionSearchByRoute
            val originInput = searchByRoute.textInputOrigin
            // Each route input gets a ClearButtonTextWatcher (index 0 for origin, 1 for
            // destination), a click action and the shared search setup.
            originInput.addTextChangedListener(ClearButtonTextWatcher(originInput, holder, 0))
            originInput.onClick(FindFuelActionFunction(this, 19))
            FindFuelViewSection2.setupSearchInput(originInput, SearchTextCallback(this, 1), FindFuelActionFunction(this, 20))
            originInput.onImeAction(SearchInputImeAction(1, this, originInput))
            val destinationInput = searchByRoute.textInputDestination
            destinationInput.addTextChangedListener(ClearButtonTextWatcher(destinationInput, holder, 1))
            destinationInput.onClick(FindFuelActionFunction(this, 21))
            FindFuelViewSection2.setupSearchInput(destinationInput, SearchTextCallback(this, 0), FindFuelActionFunction(this, 10))
            // The destination's IME action is an IndexedAction, where the origin's goes to
            // SearchInputImeAction.
            destinationInput.onImeAction(IndexedAction(18))
            // Clear origin and clear destination use actions 11 and 18.
            searchByRoute.buttonClearOrigin.onClick(FindFuelActionFunction(this, 11))
            searchByRoute.buttonClearDestination.onClick(FindFuelActionFunction(this, 18))
        }
        searchBarSection = searchInput

        // searchSection and viewBindingDelegates both use selector 0 but are separate instances.
        searchSection = FindFuelViewSection(this, 0)
        val inviteUpsell = FindFuelViewSection(this, 3)
        bindingHolder?.let { holder ->
            (holder.b_3 as FragmentFindFuelBinding).sectionMap.sectionInviteUpsell.root
                .onClick(FindFuelActionFunction(this, 5))
        }
        bindingHolder?.let { holder ->
            (holder.b_3 as FragmentFindFuelBinding).sectionInviteUpsellVariant1.root
                .onClick(FindFuelActionFunction(this, 6))
        }
        inviteUpsellSection = inviteUpsell

        // One helper is shared by the state consumers and the search results observer below.
        val stationResults = FindFuelViewHelper(this)
        // Observers are bound to viewLifecycleOwner, so they detach in onDestroyView and register
        // again with the next view. LiveData hands a registered observer the latest held value, so
        // a recreated view gets the current places and states replayed.
        findFuelViewModel.weighStationDetails
            .observe(viewLifecycleOwner, ObserverAdapter(FindFuelEventHandler(this, 2), 18))
        val viewModel = viewModel
        viewModel.pickedPlace.observe(viewLifecycleOwner, ObserverAdapter(FindFuelEventHandler(this, 3), 18))
        viewModel.placeSuggestions.observe(viewLifecycleOwner, ObserverAdapter(FindFuelEventHandler(this, 14), 18))
        viewModel.placesResult.observe(viewLifecycleOwner, ObserverAdapter(FindFuelEventHandler(this, 16), 18))
        viewModel.routeSearchReset
            .observe(viewLifecycleOwner, ObserverAdapter(FindFuelStateConsumer(0, this, stationResults), 18))
        viewModel.stationsSearchState
            .observe(viewLifecycleOwner, ObserverAdapter(FindFuelStateConsumer(1, this, stationResults), 18))
        // routeResult and selectedRoute both feed FindFuelStateConsumer 2.
        viewModel.routeResult
            .observe(viewLifecycleOwner, ObserverAdapter(FindFuelStateConsumer(2, this, stationResults), 18))
        viewModel.resetEvent
            .observe(viewLifecycleOwner, ObserverAdapter(FindFuelStateConsumer(3, this, stationResults), 18))
        viewModel.searchedPlace.observe(viewLifecycleOwner, ObserverAdapter(FindFuelEventHandler(this, 17), 18))
        viewModel.originPlace.observe(viewLifecycleOwner, ObserverAdapter(FindFuelEventHandler(this, 19), 18))
        viewModel.destinationPlace.observe(viewLifecycleOwner, ObserverAdapter(FindFuelEventHandler(this, 12), 18))
        viewModel.placesLoading.observe(viewLifecycleOwner, ObserverAdapter(FindFuelEventHandler(this, 18), 18))
        viewModel.checkpointAddOns.observe(viewLifecycleOwner, ObserverAdapter(FindFuelEventHandler(this, 21), 18))
        viewModel.errorEvent.observe(viewLifecycleOwner, ObserverAdapter(FindFuelEventHandler(this, 22), 18))
        viewModel.announcement.observe(viewLifecycleOwner, ObserverAdapter(FindFuelEventHandler(this, 23), 18))
        viewModel.recentFillUp.observe(viewLifecycleOwner, ObserverAdapter(FindFuelEventHandler(this, 24), 18))
        viewModel.placeDetailState.observe(viewLifecycleOwner, ObserverAdapter(FindFuelEventHandler(this, 30), 18))
        viewModel.currentLocationState
            .observe(viewLifecycleOwner, ObserverAdapter(FindFuelEventHandler(25, this, stationResults), 18))
        viewModel.mapEvent
            .observe(viewLifecycleOwner, ObserverAdapter(FindFuelEventHandler(26, this, stationResults), 18))
        viewModel.popularRoutesReset.observe(viewLifecycleOwner, ObserverAdapter(FindFuelEventHandler(this, 27), 18))
        viewModel.selectedRoute.observe(viewLifecycleOwner, ObserverAdapter(FindFuelStateConsumer(2, this, stationResults), 18))
        viewModel.loadingState.observe(viewLifecycleOwner, ObserverAdapter(FindFuelEventHandler(this, 4), 18))
        viewModel.rewardsNotification.observe(viewLifecycleOwner, ObserverAdapter(FindFuelEventHandler(this, 5), 18))
        viewModel.inviteUpsellState.observe(viewLifecycleOwner, ObserverAdapter(FindFuelEventHandler(this, 6), 18))
        viewModel.stationsError.observe(viewLifecycleOwner, ObserverAdapter(FindFuelEventHandler(this, 7), 18))
        // App-wide event streams follow the same view lifecycle, so events sent while no view
        // exists are not handled here.
        PromotionEvents.instance.observable
            .observe(viewLifecycleOwner, ObserverAdapter(FindFuelEventHandler(this, 8), 18))
        DashboardLoadedEvent.INSTANCE.observable
            .observe(viewLifecycleOwner, ObserverAdapter(FindFuelEventHandler(this, 9), 18))
        CheckoutEventBus.observable
            .observe(viewLifecycleOwner, ObserverAdapter(FindFuelEventHandler(this, 10), 18))
        SettingsEvents.observable
            .observe(viewLifecycleOwner, ObserverAdapter(FindFuelEventHandler(this, 11), 18))
        SearchResultsEvent.INSTANCE.observable
            .observe(viewLifecycleOwner, ObserverAdapter(SectionItemAction(stationResults, 8), 18))
        SearchErrorEvent.INSTANCE.observable
            .observe(viewLifecycleOwner, ObserverAdapter(FindFuelEventHandler(this, 13), 18))
        AdminToolsDismissEvent.dismiss.observable
            .observe(viewLifecycleOwner, ObserverAdapter(FindFuelEventHandler(this, 15), 18))

        // Set late in onViewCreated; permission and activity results that arrive before this are
        // dropped.
        viewBindingDelegates = FindFuelViewSection(this, 0)
        val filter = FindFuelViewSection(this, 1)
        // The filter button is shown here; route and optimized-route renders hide it again.
        bindingHolder?.p()?.let { button ->
            button.visible()
            button.onClick(BindingClickAction(25, this, button))
        }
        bindingHolder?.s()?.let { searchByLocation ->
            searchByLocation.buttonClearFilter.onClick(SectionClickAction(filter, 2))
        }
        filterSection = filter

        val mapMode = MapModeController(this)
        bindingHolder?.let { holder ->
            val tabsMapMode = (holder.b_3 as FragmentFindFuelBinding).sectionMap.tabsMapMode
            // The mode tabs are shown here and hidden by the route renders. Tab changes go to the
            // MapModeController.
            tabsMapMode.visible()
            tabsMapMode.addOnTabSelectedListener(MapModeTabListener(mapMode))
        }
        mapModeSection = mapMode
        routeActionsSection = FindFuelViewSection(this, 2)
        mapControlsSection = SheetController(this)
        // The coroutine suspends until FindFuelInsetsListener resumes it with the inset. topInset
        // stays 0 until then, and the coroutine is cancelled with the fragment.
        lifecycleScope.launch {
            // The status bar's height, from the first insets that carry it, offsets the map's top
            // guide in route search.
            topInset = suspendCancellableCoroutine { continuation ->
                view.setOnApplyWindowInsetsListener(FindFuelInsetsListener(this, this@FindFuelFragment, continuation))
                // The listener replaces any other insets listener on the root, and
                // requestApplyInsets asks the system to dispatch insets so the first value
                // arrives.
                view.requestApplyInsets()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Route search is checked first. A route search in places mode therefore returns to a new
        // location search, and only a location search in places mode goes back to the map.
        when {
            viewModel.viewState is FindFuelFragmentViewState.RouteSearch -> {
                updateViewState(FindFuelFragmentViewState.LocationSearch())

                return true
            }
            viewModel.viewState?.viewMode is FindFuelFragmentViewState.ViewMode.Places -> {
                showMapMode()
                return true
            }
        }

        // No backpress work done.
        return false
    }

    /**
     * Keys for the fragment arguments and for the saved-state Bundle; the state keys are written
     * in onSaveInstanceState and read back in onCreate.
     */
    companion object {
        private const val ARG_INITIAL_VIEW_STATE = "initial_view_state"
        private const val STATE_ZOOM_RADIUS = "zoom-radius"
        private const val STATE_CLUSTERING_ENABLED = "clustering-enabled"
        private const val STATE_LOCATION_REQUIRED_WEIGH_MODE = "location-required-for-weigh-mode"
        private const val STATE_OPTIMIZED_ROUTE_ENABLED = "optimized-route-enabled"

    }

    // viewsection10: members for MapLazyProvider (the pin renderers' backend host)
    val tracker: Lazy<com.brarilia.brarilia.base.EnvironmentManagerImpl> =
        lazy { SearchFragmentProvider(this, 2).invoke() as com.brarilia.brarilia.base.EnvironmentManagerImpl }
}
