/*
 * Reacts to truck stop searches run within the current map area. Loading shows the popup spinner
 * only before the map's first search. Empty and ResultsFromPlaceSearch both hide that spinner and
 * update the list and the map, and results also reveal the view-mode button.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.lifecycle.Observer
import com.google.android.exoplayer2.util.Log
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.viewmodel.state.TruckStopsSearchState

internal class TruckStopsSearchInAreaObserver(
    private val fragment: FindFuelFragment,
    private val section: ObserversViewSection
) : Observer<TruckStopsSearchState> {

    override fun onChanged(viewState: TruckStopsSearchState) {
        when (viewState) {
            is TruckStopsSearchState.Loading -> {
                // Comparing with false means a null mapViewSection, where hasPerformedFirstSearch
                // cannot be read, also skips the spinner, the same as after a first search.
                if (fragment.mapViewSection?.hasPerformedFirstSearch == false) {
                    fragment.popupsViewSection?.showTruckStopsSearchLoading()
                }
            }
            is TruckStopsSearchState.Empty -> {
                fragment.popupsViewSection?.hideTruckStopsSearchLoading()
                fragment.truckStopListSection?.showTruckStopsEmptyResults()
                fragment.mapViewSection?.showTruckStopsSearchEmptyResultsToast()
            }
            is TruckStopsSearchState.ResultsFromPlaceSearch -> {
                fragment.mapViewSection?.showTruckStopResults(viewState.truckStops)
                fragment.truckStopListSection?.showSearchResults(viewState.truckStops)
                fragment.searchBarViewSection?.showChangeViewModeButton()
                fragment.popupsViewSection?.hideTruckStopsSearchLoading()
            }
            else -> {
                Log.i("Truck stops search in area state", "State: $viewState")
            }
        }
    }
}
