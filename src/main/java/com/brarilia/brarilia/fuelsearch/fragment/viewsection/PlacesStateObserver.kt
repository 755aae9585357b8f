/*
 * Routes each PlacesState for the place list to the matching call on the fragment's
 * placeListSection. Loading shows progress. The empty and result variants split into recent versus
 * searched, and into places versus truck stops, and each passes its showMyLocation flag along. Any
 * other state is only logged.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.lifecycle.Observer
import com.google.android.exoplayer2.util.Log
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.viewmodel.state.PlacesState

internal class PlacesStateObserver(
    private val fragment: FindFuelFragment,
    private val section: ObserversViewSection
) : Observer<PlacesState> {

    override fun onChanged(viewState: PlacesState) {
        // Because of the else branch, a PlacesState variant with no branch here falls through to
        // the log call and leaves the list as it was. If placeListSection is null, every branch
        // does nothing.
        when (viewState) {
            is PlacesState.Loading -> {
                fragment.placeListSection?.showLoadingProgress()
            }
            is PlacesState.EmptyRecentPlaces -> {
                fragment.placeListSection?.showEmptyRecentSearchedPlaces(viewState.showMyLocation)
            }
            is PlacesState.EmptyRecentStops -> {
                fragment.placeListSection?.showEmptyRecentTruckStops(viewState.showMyLocation)
            }
            is PlacesState.EmptySearchedPlaces -> {
                fragment.placeListSection?.showEmptySearchedPlaces(viewState.showMyLocation)
            }
            is PlacesState.EmptySearchedStops -> {
                fragment.placeListSection?.showEmptySearchedTruckStops(viewState.showMyLocation)
            }
            is PlacesState.RecentPlaces -> {
                fragment.placeListSection?.showRecentPlacesResults(viewState.places, viewState.showMyLocation)
            }
            is PlacesState.RecentStops -> {
                fragment.placeListSection?.showRecentSearchedTruckStopResults(viewState.truckStops, viewState.showMyLocation)
            }
            is PlacesState.SearchedPlaces -> {
                fragment.placeListSection?.showSearchedPlacesResults(viewState.places, viewState.showMyLocation)
            }
            is PlacesState.SearchedStops -> {
                fragment.placeListSection?.showSearchedTruckStopResults(viewState.truckStops, viewState.showMyLocation)
            }
            else -> {
                Log.i("Places search", "State: $viewState")
            }
        }
    }
}
