/*
 * Reacts to stop-list states. Both loaded and updated lists are saved on the route view model once
 * they hold at least two stops, then sent for directions with the current avoid-tolls box. Only an
 * update also refreshes the stop-count text.
 */
package com.brarilia.brarilia.turnbyturnnavigation.fragment

import com.brarilia.brarilia.R
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.route.viewmodel.state.RouteListLoaded
import com.brarilia.brarilia.route.viewmodel.state.RouteListState
import com.brarilia.brarilia.route.viewmodel.state.RouteListUpdated

class StopsStateHandler(private val fragment: TurnByTurnPreviewFragment) {

    suspend fun handle(
        state: RouteListState
    )  {
        when(state) {
            is RouteListUpdated -> {
                // Only the List type is checked at runtime, so a wrong element type fails later,
                // when an element is read as a RouteStopModel.
                @Suppress("UNCHECKED_CAST")
                val stops = state.items as List<RouteStopModel>
                fragment.routeViewModel.apply {
                    // A list of zero or one stop leaves the saved stops unchanged, yet directions
                    // are still requested for it below.
                    if (stops.size >= 2) {
                        this.stops = stops.toMutableList()
                    }
                }
                // With 3 stops, the plural form for 3 is chosen and filled with 3.
                fragment.binding.stopsText.text = fragment.resources.getQuantityString(
                    R.plurals.stops,
                    stops.size,
                    stops.size
                )
                fragment.viewModel.requestDirections(
                    stops,
                    fragment.binding.avoidTollsCheckBox.isChecked
                )
            }
            is RouteListLoaded -> fragment.routeViewModel.apply {
                @Suppress("UNCHECKED_CAST")
                val stops = state.items as List<RouteStopModel>
                if (stops.size >= 2) {
                    this.stops = stops.toMutableList()
                }
                fragment.viewModel.requestDirections(
                    stops,
                    fragment.binding.avoidTollsCheckBox.isChecked
                )
            }
        }

    }
}
