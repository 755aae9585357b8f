/*
 * Applies each TruckStopsSearchState from a full truck stop search to the fragment's sections.
 * Loading switches to map mode, shows the spinner and clears the route, markers, search area and
 * route bounds, so the following state draws on an empty map. The empty and route states redraw an
 * area or a route and hide the spinner. Place and truck-stop results and all three error states
 * are handed to ObserversViewSection.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.lifecycle.Observer
import com.google.android.exoplayer2.util.Log
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.TruckStopsSearchState

internal class TruckStopsSearchObserver(
    private val fragment: FindFuelFragment,
    private val section: ObserversViewSection
) : Observer<TruckStopsSearchState> {

    override fun onChanged(viewState: TruckStopsSearchState) {
        when (viewState) {
            TruckStopsSearchState.Loading -> {
                // The view is forced to Map mode on every new search, whatever mode was active
                // before.
                fragment.changeViewMode(FindFuelFragmentViewState.ViewMode.Map)
                fragment.popupsViewSection?.showTruckStopsSearchLoading()
                fragment.mapViewSection?.apply {
                    removeRoute()
                    removeTruckStopMarkers()
                    removeSearchArea()
                    disableSearchInArea()
                    clearRouteSearchBounds()
                }
            }
            is TruckStopsSearchState.Empty -> {
                fragment.truckStopListSection?.showTruckStopsEmptyResults()
                fragment.mapViewSection?.apply {
                    // The 100 is passed as-is to the toast call, whereas the in-area observer
                    // calls the same method with no argument.
                    showTruckStopsSearchEmptyResultsToast(100)
                    // The search area is still drawn and zoomed around the origin, and
                    // search-in-area is re-enabled, undoing disableSearchInArea from Loading.
                    drawSearchArea(viewState.origin)
                    zoomMapCameraToArea(viewState.origin)
                    enableSearchInArea()
                }
                fragment.popupsViewSection?.hideTruckStopsSearchLoading()
            }
            is TruckStopsSearchState.EmptyFromStopSearch -> {
                // Unlike Empty, a stop search with no results hides the empty-results view and
                // shows no toast.
                fragment.truckStopListSection?.hideTruckStopsEmptyResults()
                fragment.mapViewSection?.apply {
                    drawSearchArea(viewState.origin)
                    zoomMapCameraToArea(viewState.origin)
                    enableSearchInArea()
                }
                fragment.popupsViewSection?.hideTruckStopsSearchLoading()
            }
            is TruckStopsSearchState.EmptyFromRouteSearch -> {
                fragment.truckStopListSection?.showTruckStopsEmptyResults()
                fragment.searchBarViewSection?.changeSearchByRouteActions()
                fragment.mapViewSection?.apply {
                    // Markers and the search area are removed here as well as in Loading, leaving
                    // only the route drawn.
                    removeTruckStopMarkers()
                    removeSearchArea()
                    drawRoute(viewState.route)
                    zoomMapCameraToRouteSearchBounds()
                    showTruckStopsRouteSearchEmptyResultsToast()
                }
                fragment.popupsViewSection?.hideTruckStopsSearchLoading()
            }
            is TruckStopsSearchState.ResultsFromPlaceSearch -> {
                section.showTruckStopSearchResults(viewState.truckStops, viewState.origin)
            }
            is TruckStopsSearchState.ResultsFromTruckStopSearch -> {
                // The trailing lambda is handed to showTruckStopSearchResults and, when invoked,
                // selects the searched truck stop on the map by its id.
                section.showTruckStopSearchResults(viewState.truckStops, viewState.origin) {
                    fragment.mapViewSection?.showSelectedTruckStopFromId(viewState.truckstop.id)
                }
            }
            is TruckStopsSearchState.ResultsFromRouteSearch -> {
                fragment.truckStopListSection?.apply {
                    hideTruckStopsEmptyResults()
                    showSearchResults(viewState.truckStops)
                }
                fragment.searchBarViewSection?.changeSearchByRouteActions()
                fragment.mapViewSection?.apply {
                    showTruckStopResults(viewState.truckStops)
                    drawRoute(viewState.route)
                    zoomMapCameraToRouteSearchBounds()
                }
                fragment.popupsViewSection?.hideTruckStopsSearchLoading()
            }
            is TruckStopsSearchState.Error,
            is TruckStopsSearchState.RouteSearchError,
            is TruckStopsSearchState.ErrorFromStopSearch -> {
                // All three error variants share one handler, whatever kind of search failed.
                section.showTruckStopSearchError()
            }
            else -> {
                // Remaining states are only logged at info level.
                Log.i("Truck stops search", "State: $viewState")
            }
        }
    }
}
