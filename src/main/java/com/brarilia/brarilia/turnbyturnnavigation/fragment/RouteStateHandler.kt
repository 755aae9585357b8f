/*
 * Turns route actions into fragment work. A search request opens the location search screen, and
 * every stop event is passed to the fragment's route planner.
 */
package com.brarilia.brarilia.turnbyturnnavigation.fragment

import android.content.Intent
import com.brarilia.brarilia.R
import com.brarilia.brarilia.location.LocationSearchActivity
import com.brarilia.brarilia.location.model.LocationShortcutOption
import com.brarilia.brarilia.route.viewmodel.state.LocationSearchRequestEvent
import com.brarilia.brarilia.route.viewmodel.state.RouteAction
import com.brarilia.brarilia.route.viewmodel.state.RouteSegmentEvent
import com.brarilia.brarilia.route.viewmodel.state.RouteStopsUpdatedEvent
import com.brarilia.brarilia.route.viewmodel.state.StopErrorEvent
import com.brarilia.brarilia.route.viewmodel.state.StopRemovedEvent
import com.brarilia.brarilia.route.viewmodel.state.StopsAddedEvent

/**
 * Holds no state of its own. Each call reads the launcher and the planner from the fragment, and
 * requireContext throws if the fragment is not attached.
 */
class RouteStateHandler(private val fragment: TurnByTurnPreviewFragment) {

    suspend fun handle(state: RouteAction) {
        // The search screen excludes the current stops and offers the my-location shortcut unless
        // hideMyLocation is true. StopsAddedEvent and RouteStopsUpdatedEvent both replace the
        // planner's whole stop list. StopErrorEvent adds its single stop back, StopRemovedEvent
        // removes one, and RouteSegmentEvent swaps oldStop for newStop.
        when (state) {
            is LocationSearchRequestEvent -> {
                // The chosen destination comes back through destinationLauncher's result callback,
                // not through this method.
                // The search screen reads its arguments from "args".
                fragment.destinationLauncher.launch(
                    Intent(fragment.requireContext(), LocationSearchActivity::class.java).putExtra(
                        "args",
                        LocationSearchActivity.Args(
                            title = fragment.getString(R.string.title_choose_destination),
                            locationShortcutOption = if (!state.hideMyLocation) LocationShortcutOption.MY_LOCATION else LocationShortcutOption.NONE,
                            excludedLocationIds = state.currentStops,
                        )
                    )
                )
            }
            is StopsAddedEvent -> TurnByTurnPreviewFragment.getRoutePlanner(fragment).setStops(state.stops)
            is StopErrorEvent -> TurnByTurnPreviewFragment.getRoutePlanner(fragment).addStop(state.stop)
            is StopRemovedEvent -> TurnByTurnPreviewFragment.getRoutePlanner(fragment).removeStop(state.stop)
            is RouteSegmentEvent -> TurnByTurnPreviewFragment.getRoutePlanner(fragment)
                .replaceStop(state.oldStop, state.newStop)
            is RouteStopsUpdatedEvent -> TurnByTurnPreviewFragment.getRoutePlanner(fragment).setStops(state.stops)
        }
    }
}
