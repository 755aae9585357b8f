package com.brarilia.brarilia.turnbyturnnavigation.fragment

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

class RouteStateHandler(private val fragment: TurnByTurnPreviewFragment) {

    suspend fun handle(state: RouteAction) {
        when (state) {
            is LocationSearchRequestEvent -> {
                // The chosen destination comes back through destinationLauncher's result callback,
                // not through this method.
                fragment.destinationLauncher.launch(
                    LocationSearchActivity.createIntent(
                        fragment.requireContext(),
                        LocationSearchActivity.Args(
                            title = fragment.getString(R.string.title_choose_destination),
                            locationShortcutOption = if (state.showMyLocation) LocationShortcutOption.MY_LOCATION else LocationShortcutOption.NONE,
                            excludedLocationIds = state.excludedLocationIds,
                        )
                    )
                )
            }
            is StopsAddedEvent -> fragment.getRoutePlanner().setStops(state.stops)
            is StopErrorEvent -> fragment.getRoutePlanner().addStop(state.stop)
            is StopRemovedEvent -> fragment.getRoutePlanner().removeStop(state.stop)
            is RouteSegmentEvent -> fragment.getRoutePlanner()
                .replaceStop(state.oldStop, state.newStop)
            is RouteStopsUpdatedEvent -> fragment.getRoutePlanner().setStops(state.stops)
        }
    }
}
