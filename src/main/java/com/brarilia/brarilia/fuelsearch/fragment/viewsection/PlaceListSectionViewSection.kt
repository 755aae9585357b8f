/*
 * Drives the place and truck-stop results list of the fuel search screen for a FindFuelFragment.
 * It switches the loading indicator, the empty-results panel and the section's visibility through
 * the fragment's view binding. It also pushes a PlaceListState into one lazily created
 * PlacesAdapter. Every view-touching method runs through performViewAction, which runs a block
 * with the fragment as receiver and returns this section. The list only shows adapter rows after
 * setup attaches the adapter and scroll listener and wires the item callbacks; releaseResources
 * detaches the listener. Taps are routed by the fragment's view state at tap time: location mode
 * selects a location and logs analytics, route mode fills the origin or destination input that is
 * selected.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import android.view.View
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.extensions.closeSoftKeyboard
import com.brarilia.brarilia.extensions.runWithLocationCheck
import com.brarilia.brarilia.extensions.widget.setupSimpleHorizontalDivider
import com.brarilia.brarilia.fuelsearch.adapter.PlacesAdapter
import com.brarilia.brarilia.fuelsearch.adapter.actions.MyLocationItemActions
import com.brarilia.brarilia.fuelsearch.adapter.actions.PlaceItemActions
import com.brarilia.brarilia.fuelsearch.adapter.actions.TruckStopItemActions
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel
import com.brarilia.brarilia.widget.recyclerview.ScrollListenerAdapter

class PlaceListSectionViewSection(private val fragment: FindFuelFragment) {

    /**
     * Separate codes passed to runWithLocationCheck, one for each of the two current-location
     * requests made further down.
     */
    object RequestCodes {
        const val SEARCH_LOCATION = 300
        const val SEARCH_ORIGIN_PLACE = 400
    }

    /**
     * Created on first use and kept for the section's lifetime; every show and empty method
     * replaces its state, and showEmptyResults reads its previousState.
     */
    private val placesListAdapter: PlacesAdapter by lazy { PlacesAdapter() }
    /**
     * A single instance, so releaseResources removes exactly the listener that setup added.
     */
    private val placeListScrollListener: ScrollListenerAdapter by lazy { ScrollListenerAdapter() }

    /**
     * When the binding or list is null, the safe-call chain makes this do nothing.
     */
    fun releaseResources() = performViewAction {
        viewBindingAccessor?.placeList?.removeOnScrollListener(placeListScrollListener)
    }

    /**
     * Touches only the adapter, so it works even after the view binding is gone.
     */
    fun clear() {
        placesListAdapter.showState(PlacesAdapter.PlaceListState.Clear)
    }

    //region Show
    fun show() = performViewAction {
        viewBindingAccessor?.run {
            scrollListToTop()
            placeResultsSectionParent?.visibility = View.VISIBLE
        }
    }

    /**
     * The trailing apply calls clear() whether or not the binding existed, so a hidden section
     * never keeps old rows.
     */
    fun hide() = performViewAction {
        viewBindingAccessor?.placeResultsSectionParent?.visibility = View.GONE
    }.apply { clear() }

    fun showLoadingProgress() = performViewAction {
        viewBindingAccessor?.placeSearchLoadingIndicator?.visibility = View.VISIBLE
    }

    /**
     * Every non-empty result method uses the same order: hide the spinner, hide the empty panel,
     * jump to the top, then give the list and the my-location flag to the adapter as a new state.
     */
    fun showSearchedPlacesResults(
        places: List<PlaceUiModel.SearchedPlaceUiModel>,
        showMyLocationOption: Boolean
    ) {
        hideLoadingProgress()
        hideEmptyResults()
        scrollListToTop()

        placesListAdapter.showState(
            PlacesAdapter.PlaceListState.SearchedPlaces(places, showMyLocationOption)
        )
    }

    fun showRecentPlacesResults(
        places: List<PlaceUiModel.SearchedPlaceUiModel>,
        showMyLocationOption: Boolean
    ) {
        hideLoadingProgress()
        hideEmptyResults()
        scrollListToTop()

        placesListAdapter.showState(
            PlacesAdapter.PlaceListState.RecentPlaces(places, showMyLocationOption)
        )
    }

    fun showSearchedTruckStopResults(
        truckStops: List<PlaceUiModel.TruckStopModel>,
        showMyLocationOption: Boolean
    ) {
        hideLoadingProgress()
        hideEmptyResults()
        scrollListToTop()

        placesListAdapter.showState(
            PlacesAdapter.PlaceListState.SearchedTruckStops(truckStops, showMyLocationOption)
        )
    }

    fun showRecentSearchedTruckStopResults(
        truckStops: List<PlaceUiModel.TruckStopModel>,
        showMyLocationOption: Boolean
    ) {
        hideLoadingProgress()
        hideEmptyResults()
        scrollListToTop()

        placesListAdapter.showState(
            PlacesAdapter.PlaceListState.RecentTruckStops(truckStops, showMyLocationOption)
        )
    }

    /**
     * The empty variants skip the scroll reset, and they call showEmptyResults before showState,
     * so that check reads the adapter's previousState before this call changes the adapter.
     */
    fun showEmptySearchedPlaces(showMyLocationOption: Boolean) {
        hideLoadingProgress()
        showEmptyResults()

        placesListAdapter.showState(
            PlacesAdapter.PlaceListState.EmptySearchedPlaces(showMyLocationOption)
        )
    }

    fun showEmptyRecentSearchedPlaces(showMyLocationOption: Boolean) {
        hideLoadingProgress()
        showEmptyResults()

        placesListAdapter.showState(
            PlacesAdapter.PlaceListState.EmptyRecentPlaces(showMyLocationOption)
        )
    }

    fun showEmptySearchedTruckStops(showMyLocationOption: Boolean) {
        hideLoadingProgress()
        showEmptyResults()

        placesListAdapter.showState(
            PlacesAdapter.PlaceListState.EmptySearchedTruckStops(showMyLocationOption)
        )
    }

    fun showEmptyRecentTruckStops(showMyLocationOption: Boolean) {
        hideLoadingProgress()
        showEmptyResults()

        placesListAdapter.showState(
            PlacesAdapter.PlaceListState.EmptyRecentTruckStops(showMyLocationOption)
        )
    }
    //endregion

    //region Setup
    fun setup() = performViewAction {
        // Nothing below runs if the binding or its list is null, and then the adapter stays
        // detached.
        viewBindingAccessor?.placeList?.run {
            setupSimpleHorizontalDivider(R.drawable.list_divider)
            adapter = placesListAdapter

            // Dragging the list hides the keyboard
            placeListScrollListener.onScrollAction = { state ->
                when (state) {
                    // Only the DRAGGING action reacts; every other scroll action falls through to
                    // Unit.
                    ScrollListenerAdapter.ScrollAction.DRAGGING -> fragment.closeSoftKeyboard()
                    else -> Unit
                }
            }
            addOnScrollListener(placeListScrollListener)
        }
    }.apply { setupListActions() }

    /**
     * Called through apply after the view block, so the three callbacks are assigned even when the
     * binding is null. Each callback reads fragment.viewState when a row is tapped, not when setup
     * runs.
     */
    private fun setupListActions() {

        placesListAdapter.myLocationItemActions = { action ->

            when (action) {

                MyLocationItemActions.ItemSelected -> {
                    // Read once into a local so the when below checks one value consistently.
                    val state = fragment.viewState

                    when (state) {

                        is FindFuelFragmentViewState.ShowSearchByLocation -> {
                            // Search-in-area is switched off before the current-location
                            // truck-stop search starts.
                            fragment.mapViewSection?.disableSearchInArea()
                            requestSearchStopsByCurrentLocation()
                        }

                        is FindFuelFragmentViewState.ShowSearchByRoute -> {
                            // In route mode, the my-location row fills the route origin instead of
                            // searching around the user.
                            requestOriginPlaceByCurrentLocation()
                        }

                        else -> Unit
                    }
                }

                else -> Unit
            }
        }

        placesListAdapter.placeItemActions = { placeItemAction ->
            when (fragment.viewState) {

                is FindFuelFragmentViewState.ShowSearchByLocation -> {

                    when (placeItemAction) {

                        is PlaceItemActions.PlaceSelected -> {
                            fragment.mapViewSection?.disableSearchInArea()
                            // Uses the same 335.0 radius as truck-stop selection and the
                            // current-location search below.
                            fragment.viewModel.selectLocationPlace(
                                locationPlace = placeItemAction.place,
                                searchRadius = 335.0
                            )
                            // A place of type CITY is logged as City, and any other type is logged
                            // as Address.
                            fragment.analyticsManager.registerEvent(
                                AnalyticEvent.ChooseMapSearchResult(
                                    if (placeItemAction.place.placeEntity.type == PlaceEntity.Type.CITY)
                                        AnalyticEvent.ChooseMapSearchResult.ResultType.City
                                    else
                                        AnalyticEvent.ChooseMapSearchResult.ResultType.Address
                                )
                            )
                            fragment.searchBarViewSection?.sendUserFacebookAnalyticEvent("Place", placeItemAction.place.name)
                        }

                        else -> Unit
                    }
                }

                is FindFuelFragmentViewState.ShowSearchByRoute -> {
                    when (placeItemAction) {

                        is PlaceItemActions.PlaceSelected -> {

                            // If the search bar section is null, or neither the origin nor the
                            // destination input is selected, the tap does nothing.
                            fragment.searchBarViewSection?.let { section ->
                                when {
                                    section.isOriginTextInputSelected() -> {
                                        fragment.viewModel.selectOriginPlace(placeItemAction.place)
                                    }
                                    section.isDestinationTextInputSelected() -> {
                                        fragment.viewModel.selectDestinationPlace(
                                            placeItemAction.place
                                        )
                                    }
                                    else -> Unit
                                }
                            }
                        }

                        else -> Unit
                    }
                }

                is FindFuelFragmentViewState.Init -> Unit
                else -> Unit
            }
        }
        // Mirrors the place routing, but checks the view state with a condition-based when. A tap
        // in any state other than location or route search is ignored.
        placesListAdapter.truckStopItemActions = { truckStopItemAction ->

            when (truckStopItemAction) {

                is TruckStopItemActions.TruckStopSelected -> {

                    when { fragment.viewState is FindFuelFragmentViewState.ShowSearchByLocation -> {
                        fragment.mapViewSection?.disableSearchInArea()
                        fragment.viewModel.selectLocationPlace(
                            locationPlace = truckStopItemAction.truckStop,
                            searchRadius = 335.0
                        )
                        // The truck-stop result type carries the id, name and state of the wrapped
                        // truckStop entity, not of the UI model.
                        fragment.analyticsManager.registerEvent(
                            AnalyticEvent.ChooseMapSearchResult(
                                AnalyticEvent.ChooseMapSearchResult.ResultType.TruckStop(
                                    id = truckStopItemAction.truckStop.truckStop.id,
                                    name = truckStopItemAction.truckStop.truckStop.name,
                                    state = truckStopItemAction.truckStop.truckStop.state
                                )
                            )
                        )
                        // Unlike the place branch, the truck-stop entity itself is passed as a
                        // named argument.
                        fragment.searchBarViewSection?.sendUserFacebookAnalyticEvent("TruckStop", truckStop = truckStopItemAction.truckStop.truckStop)
                    }
                        fragment.viewState is FindFuelFragmentViewState.ShowSearchByRoute -> {
                            fragment.searchBarViewSection?.let { section ->
                                when {
                                    section.isOriginTextInputSelected() -> {
                                        fragment.viewModel.selectOriginPlace(truckStopItemAction.truckStop)
                                    }
                                    section.isDestinationTextInputSelected() -> {
                                        fragment.viewModel.selectDestinationPlace(truckStopItemAction.truckStop)
                                    }
                                    else -> Unit
                                }
                            }
                        }
                    }
                }

                else -> Unit
            }
        }
    }
    //endregion

    //region Search and loading location

    fun requestSearchStopsByCurrentLocation() = performViewAction {
        // The lambda is handed to runWithLocationCheck with code 300 and searches truck stops
        // within 335.0 of the current location.
        fragment.runWithLocationCheck(RequestCodes.SEARCH_LOCATION, {
            fragment.viewModel.searchTruckStopsByCurrentLocation(335.0)
        })
    }

    fun requestOriginPlaceByCurrentLocation() = performViewAction {
        // Uses code 400, so a permission result for this request can be kept apart from the
        // location search above.
        fragment.runWithLocationCheck(RequestCodes.SEARCH_ORIGIN_PLACE, {
            fragment.viewModel.searchOriginPlaceByCurrentLocation()
        })
    }

    /**
     * Private helpers also return this through performViewAction, but their callers ignore the
     * result.
     */
    private fun hideLoadingProgress() = performViewAction {
        viewBindingAccessor?.placeSearchLoadingIndicator?.visibility = View.GONE
    }

    private fun showEmptyResults() = performViewAction {

        // True only when the adapter has no previous state or its previous state was one of the
        // four empty states. For example, a previous SearchedPlaces state gives false, so the
        // panel is not made visible here.
        val showResultsScreen = when (placesListAdapter.previousState) {
            null -> true
            is PlacesAdapter.PlaceListState.EmptyRecentPlaces -> true
            is PlacesAdapter.PlaceListState.EmptyRecentTruckStops -> true
            is PlacesAdapter.PlaceListState.EmptySearchedPlaces -> true
            is PlacesAdapter.PlaceListState.EmptySearchedTruckStops -> true
            else -> false
        }

        // When the check is false this does nothing. Any earlier visibility of the empty panel
        // stays as it was.
        if (showResultsScreen) {
            viewBindingAccessor?.placeSearchResultsEmptySection?.visibility = View.VISIBLE
        }
    }

    private fun hideEmptyResults() = performViewAction {
        viewBindingAccessor?.placeSearchResultsEmptySection?.visibility = View.GONE
    }

    /**
     * scrollToPosition jumps to row 0 without animation, and does nothing if the list is missing.
     */
    private fun scrollListToTop() = performViewAction {
        viewBindingAccessor?.placeList?.scrollToPosition(0)
    }

    //endregion

    private fun performViewAction(action: FindFuelFragment.() -> Unit): PlaceListSectionViewSection =
        this.apply {
            // The block runs with the fragment as receiver, so it can reach viewBindingAccessor
            // directly. Returning this lets setup and hide add a trailing apply.
            fragment.action()
        }
}
