/*
 * Turns a route into a new search. Both place fields are cleared, then after 100 ms the route's
 * start is chosen as the destination and its end is passed to selectPlace with the current map
 * mode.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.fuelsearch.adapter.actions.RouteAction
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel
import com.brarilia.brarilia.fuelsearch.viewmodel.state.ClearSearchState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SearchedPlaceCoroutine(
    val fragment: FindFuelFragment,
    val action: RouteAction
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.destinationPlace.postValue(ClearSearchState)
        fragment.viewModel.originPlace.postValue(ClearSearchState)
        // postValue hands the cleared states to the main thread, and this pause comes before the
        // new selections are made.
        delay(100L)
        fragment.viewModel.selectDestinationPlace(
            PlaceUiModel.SearchedPlaceUiModel(action.route.start, false)
        )
        fragment.viewModel.selectPlace(
            PlaceUiModel.SearchedPlaceUiModel(action.route.end, false), fragment.currentMapMode()
        )
    }
}
