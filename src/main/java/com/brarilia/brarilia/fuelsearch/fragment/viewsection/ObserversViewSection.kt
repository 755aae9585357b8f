/*
 * Routes the view model's states and app-wide events into calls on FindFuelFragment's view
 * sections, so the fragment holds the UI pieces while this class holds the reactions to data.
 * setup registers every observer in one pass against the fragment's viewLifecycleOwner, so it must
 * run after the fragment's view exists, and LiveData drops those observers when that view is
 * destroyed. Each callback switches on the emitted state and reaches sections through ?., so a
 * section that is not present is simply skipped. State is shared through the fragment: callbacks
 * write fields such as optionsViewHeight, latestSelectedLocation and viewModel.reloadSection, and
 * the helpers return this so calls can be chained.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Transformations
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.fragment.CreateAccountDialog
import com.brarilia.brarilia.checkout.event.FuelPurchaseEventProvider
import com.brarilia.brarilia.common.architecture.livedata.LiveDataOperators
import com.brarilia.brarilia.dashboard.event.CheckoutModalEventProvider
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.viewmodel.state.*
import com.brarilia.brarilia.intercom.IntercomHelper
import com.brarilia.brarilia.promotions.event.GuestInfoRegisteredEventProvider
import com.brarilia.brarilia.settings.event.LogInEventProvider
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps only the fragment; everything read or changed is reached through that one reference, and
 * as a CreateAccountDialog.Actions it also reacts when that dialog's options are dismissed.
 */
class ObserversViewSection(
    private val fragment: FindFuelFragment
) : CreateAccountDialog.Actions {

    /**
     * Registers observers only, so nothing changes on screen until a source emits. Call it once
     * per view: a second call adds another observer to every source for the same owner, and each
     * emission would then be handled twice. Returns this for chaining.
     */
    fun setup(): ObserversViewSection {
        return performViewAction {
            // Inside viewModel.run the state properties read as bare names; `it` is the fragment,
            // and each inner performViewAction hands that same fragment back in as `view`.
            it.viewModel.run {
                mapStyleState.observe(it.viewLifecycleOwner) { style ->
                    performViewAction { view ->
                        view.mapViewSection?.changeMapLayerStyle(style)
                    }
                }
                // LocationFound hides the permission prompt and then passes the position to the
                // map, the area search, the list, the recommendations section and the
                // recommendations search fragment, in that order, before updateLocationPlace runs.
                // Error also hides the prompt before showing its message, while PermissionNeeded
                // only starts the permission check.
                currentLocationState.observe(it.viewLifecycleOwner) { userLocation ->
                    performViewAction { view ->
                        when (userLocation) {
                            is UserLocationState.PermissionNeeded -> {
                                view.checkLocationPermission()
                            }
                            is UserLocationState.LocationFound -> {
                                view.locationPermissionRequiredViewSection?.hide()
                                view.mapViewSection?.showLocation(
                                    userLocation.location
                                )
                                view.truckStopsSearchSection?.updateWithLocation(
                                    userLocation.location
                                )
                                view.truckStopListSection?.updateLocation(userLocation.location)
                                view.recommendationsSection?.updateLocation(userLocation.location)
                                view.recommendationsSearchFragment?.updateLocation(userLocation.location)
                                view.updateLocationPlace()
                            }
                            is UserLocationState.Error -> {
                                view.locationPermissionRequiredViewSection?.hide()
                                view.showUserLocationError()
                            }
                        }
                    }
                }
                // InProgress shows the loading animation at the search origin. A Success with an
                // empty list is treated as an error that carries the no-truck-stops text, and a
                // Failure passes no message, so the helper falls back to its generic text.
                truckStopsSearchInAreaState.observe(it.viewLifecycleOwner) { searchState ->
                    performViewAction { view ->
                        when (searchState) {
                            is TruckStopsSearchState.InProgress -> {
                                view.truckStopsSearchSection?.showLoadingAnimation(
                                    searchState.originLocation
                                )
                            }
                            is TruckStopsSearchState.Success -> {
                                if (searchState.truckStops.isNotEmpty()) {
                                    showTruckStopSearchResults(
                                        searchState.truckStops,
                                        searchState.originLocation
                                    )
                                } else {
                                    showTruckStopSearchError(
                                        view.getString(R.string.error_ts_search_no_truck_stops)
                                    )
                                }
                            }
                            is TruckStopsSearchState.Failure -> {
                                showTruckStopSearchError()
                            }
                        }
                    }
                }

                // Route searches and single-stop searches share one handler through
                // LiveDataOperators.merge, so a result of either kind selects a stop in the same
                // way.
                LiveDataOperators.merge(
                    truckStopRouteSearchState,
                    truckStopSearchState
                ).observe(it.viewLifecycleOwner) { searchTruckStopState ->
                    performViewAction { view ->
                        when (searchTruckStopState) {
                            is TruckStopSearchState.Success -> {
                                with(view) {
                                    // hide() is the fragment's own method here because of
                                    // with(view), and it runs before the map moves.
                                    hide()
                                    // The stop is merged with previousTruckStop only when
                                    // hasDocument() is true and the arguments exist with
                                    // isSearchingForFavorites() returning false. Example: with
                                    // null arguments, null == false is false, so the stop is used
                                    // unchanged.
                                    val truckStop = if (
                                        searchTruckStopState.truckStop.hasDocument() &&
                                        (view.arguments?.isSearchingForFavorites() == false)
                                    ) {
                                        searchTruckStopState.truckStop.updateWithCheckoutDateFrom(
                                            previousTruckStop = searchTruckStopState.previousTruckStop,
                                            logTag = "showTruckStopSearchResults"
                                        )
                                    } else {
                                        searchTruckStopState.truckStop
                                    }
                                    // The camera moves to the coordinates of the possibly merged
                                    // model. That same model is then shown and marked selected in
                                    // the list and in recommendations, which keeps all three views
                                    // pointing at one object.
                                    mapViewSection?.showAddress(
                                        LatLng(truckStop.latitude, truckStop.longitude),
                                        0f
                                    )
                                    truckStopListSection?.showTruckStop(truckStopUIModel = truckStop)
                                    truckStopListSection?.setTruckStopSelected(truckStopUIModel = truckStop)
                                    recommendationsSection?.setTruckStopSelected(truckStopUIModel = truckStop)
                                }
                            }
                            is TruckStopSearchState.Failure -> {
                                // A failed search collapses the options list. An error appears
                                // only when the state carries a message, so a Failure with a null
                                // errorMessage changes nothing beyond the height.
                                view.optionsViewHeight = 0
                                searchTruckStopState.errorMessage?.let { error ->
                                    view.showError(error = error)
                                }
                            }
                        }
                    }
                }

                // hide() runs for every selection result, Failure included. Only Success stores
                // placeLocation as latestSelectedLocation, and it does so before
                // handleCurrentLocationOption is called.
                placeLocationSelectionState.observe(it.viewLifecycleOwner) { selectionState ->
                    performViewAction { view ->
                        view.hide()
                        when (selectionState) {
                            is PlaceLocationSelection.Success -> {
                                view.latestSelectedLocation = selectionState.placeLocation
                                view.handleCurrentLocationOption()
                            }
                            is PlaceLocationSelection.Failure -> {

                            }
                        }
                    }
                }

                // Origin and destination selections both pass updateMap = true, and only Success
                // reaches the fragment's setter.
                originPlaceSelectionState.observe(it.viewLifecycleOwner) { selectionState ->
                    performViewAction { view ->
                        when (selectionState) {
                            is PlaceLocationSelection.Success -> {
                                view.setOriginPlace(
                                    place = selectionState.placeLocation,
                                    updateMap = true
                                )
                            }
                            is PlaceLocationSelection.Failure -> {

                            }
                        }
                    }
                }

                destinationPlaceSelectionState.observe(it.viewLifecycleOwner) { selectionState ->
                    performViewAction { view ->
                        when (selectionState) {
                            is PlaceLocationSelection.Success -> {
                                view.setDestinationPlace(
                                    place = selectionState.placeLocation,
                                    updateMap = true
                                )
                            }
                            is PlaceLocationSelection.Failure -> {

                            }
                        }
                    }
                }

                // InProgress and Failure set optionsViewHeight to 0, and a Success with places
                // sets it to MATCH_PARENT. A Success with no places hides the keyboard and the
                // view instead, leaving the height unchanged. Every Success hands its list to
                // optionsListSection, so the empty list is passed on too.
                placesState.observe(it.viewLifecycleOwner) { placeState ->
                    performViewAction { view ->
                        when (placeState) {
                            is PlacesState.InProgress -> {
                                view.optionsViewHeight = 0
                            }
                            is PlacesState.Success -> {
                                if (placeState.places.isNotEmpty()) {
                                    view.optionsViewHeight = ViewGroup.LayoutParams.MATCH_PARENT
                                } else {
                                    view.hideKeyboard()
                                    view.hide()
                                }
                                view.optionsListSection?.update(list = placeState.places)
                            }
                            is PlacesState.Failure -> {
                                view.optionsViewHeight = 0
                            }
                        }
                    }
                }

                // Only Updated redraws the single stop's marker on the map.
                updatedTruckStopState.observe(it.viewLifecycleOwner) { updateTruckStopState ->
                    performViewAction { view ->
                        when (updateTruckStopState) {
                            is TruckStopUpdateState.Updated -> {
                                view.mapViewSection?.showTruckStop(updateTruckStopState.truckStop)
                            }
                            is TruckStopUpdateState.Error -> {

                            }
                        }
                    }
                }

                // Every update kind refreshes recommendations and passes allResults to the list,
                // so the list always receives the full result set while the map below touches only
                // the markers named in the update.
                updatedTruckStopsState.observe(it.viewLifecycleOwner) { updateTruckStopsState ->
                    performViewAction { view ->
                        view.recommendationsSection?.refresh()

                        /* Refresh results in list view */
                        view.truckStopListSection?.showSearchResults(truckStops = updateTruckStopsState.allResults)

                        /* Refresh changed markers */
                        view.runJobCancellingPrevious(
                            key = "updateTruckStopMarkers",
                            job = view.lifecycleScope.launch {
                                // The launch expression is evaluated as the argument, so the
                                // coroutine has already started on the fragment's lifecycleScope
                                // when runJobCancellingPrevious receives it under the fixed key.
                                when (updateTruckStopsState) {
                                    is TruckStopsUpdateState.All -> {
                                        // For All, changed markers are updated before deleted ones
                                        // are removed; Deleted and Updated each perform only their
                                        // own half.
                                        view.mapViewSection?.apply {
                                            updateTruckStopMarkers(
                                                updateTruckStopsState.updated
                                            )
                                            removeTruckStopMarkers(
                                                updateTruckStopsState.deleted
                                            )
                                        }
                                    }
                                    is TruckStopsUpdateState.Deleted -> {
                                        view.mapViewSection?.removeTruckStopMarkers(
                                            updateTruckStopsState.deleted
                                        )
                                    }
                                    is TruckStopsUpdateState.Updated -> {
                                        view.mapViewSection?.updateTruckStopMarkers(
                                            updateTruckStopsState.updated
                                        )
                                    }
                                }
                            }
                        )
                    }
                }

                // Each emission shows the toast and then calls enableIntercomPopups outside the
                // view action, so every new transaction time schedules one more delayed popup
                // call.
                lastTransactionTimeState.observe(it.viewLifecycleOwner) { lastTransactionTime ->
                    performViewAction { view ->
                        view.mapViewSection?.showLastTransactionToast(lastTransactionTime)
                    }
                    enableIntercomPopups()
                }

                // Disabled hides the section and clears its recommendations. Each enabled value
                // shows the section and then chooses its tabs: both tabs, the nearby tab only, or
                // the recommended tab only.
                recommendationsAvailabilityState.observe(it.viewLifecycleOwner) { state ->
                    performViewAction {
                        when (state) {
                            RecommendationsAvailabilityState.Disabled -> {
                                it.recommendationsSection?.apply {
                                    hide()
                                    clearRecommendations()
                                }

                            }
                            RecommendationsAvailabilityState.AllEnabled -> {
                                it.recommendationsSection?.apply {
                                    show()
                                    showAllTabs()
                                }
                            }
                            RecommendationsAvailabilityState.NearbyEnabled -> {
                                it.recommendationsSection?.apply {
                                    show()
                                    showNearbyTruckStopsTab()
                                }
                            }
                            RecommendationsAvailabilityState.RecommendationsEnabled -> {
                                it.recommendationsSection?.apply {
                                    show()
                                    showRecommendedTruckStopsTab()
                                }
                            }
                        }
                    }
                }

                // The parameter is declared nullable, and a null state falls through to Unit
                // without touching any section.
                recommendedStopsState.observe(it.viewLifecycleOwner) { state: RecommendedStopsState? ->
                    performViewAction {
                        when (state) {
                            is RecommendedStopsState.Success -> {
                                it.recommendationsSearchFragment?.updateRecommendations(
                                    truckStops = state.truckStops
                                )
                                // updateMap = false stores the user location carried by the
                                // recommendations result without moving the map.
                                it.updateUserLocation(
                                    userLocation = state.userLocation,
                                    updateMap = false
                                )
                            }
                            is RecommendedStopsState.TruckStopAdded -> {
                                it.recommendationsSearchFragment?.addAsRecommendedStop(
                                    truckStopUIModel = state.truckStopAdded
                                )
                                // After a stop is added as recommended, favorites are refreshed as
                                // well.
                                it.refreshFavorites()
                            }
                            null -> Unit
                        }
                    }
                }

                upsellsState.observe(it.viewLifecycleOwner) { upsellsListState ->
                    performViewAction {
                        when (upsellsListState) {
                            is UpsellsListState.Loaded -> {
                                // The bundle holds, under UpsellDialog.UPSELLS, only the first
                                // Upsell.BuyDashtag in the list, or null when the list has none;
                                // the upsell dialog is opened in either case.
                                val upsellsBundle = bundleOf(
                                    UpsellDialog.UPSELLS to upsellsListState.upsells.filterIsInstance<Upsell.BuyDashtag>().firstOrNull()
                                )
                                it.navigate(
                                    dashboardDestination = DashboardDestination.OpenUpsellDialog(
                                        args = upsellsBundle
                                    )
                                )
                            }
                            // With no upsells, only the upsells list section is hidden.
                            UpsellsListState.NoUpsells -> {
                                it.upsellsListSection?.hide()
                            }
                        }
                    }
                }

                inviteFriendsUpsellState.observe(it.viewLifecycleOwner) { inviteFriendsUpsellState ->
                    performViewAction {
                        when (inviteFriendsUpsellState) {
                            InviteFriendsUpsellState.Hidden -> {
                                it.mapViewSection?.hideInviteFriendsUpsell()
                            }
                            InviteFriendsUpsellState.Shown -> {
                                it.mapViewSection?.showInviteFriendsUpsell()
                            }
                        }
                    }
                }

                // This observer and the announcements one register against
                // fragment.viewLifecycleOwner, the same owner the others reach through `it`,
                // because `it` is that fragment.
                FAQOptionAvailabilityState.observe(fragment.viewLifecycleOwner) { state ->
                    performViewAction {
                        when (state) {
                            FaqOptionAvailabilityState.NotShown -> {
                                it.mapViewSection?.hideFaqOption()
                            }
                            FaqOptionAvailabilityState.Shown -> {
                                it.mapViewSection?.showFaqOption()
                            }
                        }
                    }
                }

                announcementsState.observe(fragment.viewLifecycleOwner) { state ->
                    performViewAction {
                        when (state) {
                            AnnouncementsState.NoUnreadMessages -> {
                                it.mapViewSection?.hideAnnouncementsOption()
                            }
                            AnnouncementsState.HasUnreadMessages -> {
                                it.mapViewSection?.showAnnouncementsOption()
                            }
                        }
                    }
                }
            }

            // A non-null payload after guest registration reloads the Account section, and a null
            // payload reloads FuelSearch.
            GuestInfoRegisteredEventProvider.observable.observe(it.viewLifecycleOwner) { userData ->
                it.viewModel.reloadSection.value = if (userData != null) {
                    ReloadSection.Account
                } else {
                    ReloadSection.FuelSearch
                }
            }

            // The payload is ignored. The last-transaction button is hidden on every event, but
            // geofencing and transaction registration start only when areLocationSettingsOk
            // returns true. The error dialog appears only when the callback receives a non-null
            // error.
            CheckoutModalEventProvider.observable.observe(it.viewLifecycleOwner) { _ ->
                it.mapViewSection?.hideLastTransactionButton()
                if (it.areLocationSettingsOk()) {
                    it.startGeofencingAndRegisteringFuelTransactions(
                        doOnRegister = { error ->
                            if (error != null) {
                                it.showErrorDialog(error)
                            }
                        }
                    )
                }
            }

            FuelPurchaseEventProvider.observable.observe(it.viewLifecycleOwner) { _ ->
                if (it.isFuelPurchaseSuccessful) {
                    it.showSuccessfulPurchaseBottomSheet()
                    // Runs only when the fragment's isFuelPurchaseSuccessful flag is set; after
                    // the success sheet, recommendations and then recommended stops are requested
                    // again.
                    it.viewModel.run {
                        getRecommendations()
                        getRecommendedStops()
                    }
                }
            }

            // Any login event reloads FuelSearch, whatever its payload.
            LogInEventProvider.observable.observe(it.viewLifecycleOwner) { _ ->
                it.viewModel.reloadSection.value = ReloadSection.FuelSearch
            }

            // The invite-friends upsell is hidden whenever the value produced by combining the
            // login events with recommendations availability differs from the previous one.
            // distinctUntilChanged drops repeats of an equal value, and the value itself is
            // ignored.
            Transformations.distinctUntilChanged(
                LiveDataOperators.combineLatest(
                    LogInEventProvider.observable,
                    it.viewModel.recommendationsAvailabilityState
                )
            ).observe(it.viewLifecycleOwner) { _ ->
                it.mapViewSection?.hideInviteFriendsUpsell()
            }
        }
    }

    /**
     * Called on a non-empty area search result. The list first hides its empty-results view and
     * then shows the stops. The map then draws the search area around origin, zooms to it and
     * shows the markers. action defaults to null, and the caller here passes none.
     */
    private fun showTruckStopSearchResults(
        truckStops: List<TruckStopUIModel>,
        origin: LatLng,
        action: (() -> Unit)? = null
    ):
            ObserversViewSection {
        return performViewAction {
            it.truckStopListSection?.apply {
                hideTruckStopsEmptyResults()
                showSearchResults(
                    truckStops = truckStops
                )
            }

            it.mapViewSection?.run {
                drawSearchArea(origin)
                zoomMapCameraToArea(origin)
                showTruckStopResults(truckStops)
                // These three calls run in order inside one coroutine on the fragment's
                // lifecycleScope, so the found count and the optional action come only after
                // hideLoadingAnimation returns.
                it.lifecycleScope.launch {
                    it.truckStopsSearchSection?.hideLoadingAnimation(origin)
                    showTruckStopsFound(truckStops.size)
                    action?.invoke()
                }
            }
        }
    }

    /**
     * A null message gives the map toast the generic title_something_went_wrong text, but
     * showSearchError still receives null. Example: a Failure passes null, while an empty Success
     * passes the no-truck-stops string, which then reaches both calls.
     */
    private fun showTruckStopSearchError(
        message: String? = null
    ): ObserversViewSection {
        return performViewAction {
            it.mapViewSection?.run {
                showMapToastMessage(message ?: it.getString(R.string.title_something_went_wrong))
                it.lifecycleScope.launch {
                    // The search area is cleared only after the search section has shown its
                    // error, inside the same coroutine.
                    it.truckStopsSearchSection?.showSearchError(message)
                    clearSearchArea()
                }
            }
        }
    }

    // Shows Intercom in-app popups after a short delay
    private fun enableIntercomPopups(): ObserversViewSection {
        return performViewAction {
            it.lifecycleScope.launch {
                // Each call starts its own coroutine that waits 3000 ms before calling
                // IntercomHelper.showInAppPopUps. If the fragment's lifecycle is destroyed first,
                // lifecycleScope cancels the coroutine and the call never happens.
                delay(3000)
                IntercomHelper.showInAppPopUps()
            }
        }
    }

    /**
     * Passing null clears the selection in recommendations, in the list and on the map marker, so
     * no stop stays highlighted once the dialog's options close.
     */
    override fun onOptionsDismissed() {
        performViewAction {
            it.recommendationsSection?.setTruckStopSelected(truckStopUIModel = null)
            it.truckStopListSection?.setTruckStopSelected(truckStopUIModel = null)
            it.mapViewSection?.setTruckStopMarkerSelected(marker = null)
        }
    }

    /**
     * Runs the block at once with the stored fragment and returns this through apply. It does not
     * check whether the view exists; callers rely on the nullable sections instead.
     */
    private inline fun performViewAction(block: (fragment: FindFuelFragment) -> Unit) = apply {
        block.invoke(fragment)
    }
}
