/*
 * Applies each route action to the stops screen. A location search request starts the search
 * activity. Stop events add, remove, replace or reset stops in the route planner view, which is
 * reached through the static RouteStopsFragment.getRoutePlanner. A null action does nothing.
 */
package com.brarilia.brarilia.route.fragment

import android.content.Intent
import com.brarilia.brarilia.location.LocationSearchActivity
import com.brarilia.brarilia.location.model.LocationShortcutOption
import com.brarilia.brarilia.route.view.RoutePlannerView
import com.brarilia.brarilia.route.view.adapter.RoutePlannerAdapter
import com.brarilia.brarilia.route.viewmodel.state.LocationSearchRequestEvent
import com.brarilia.brarilia.route.viewmodel.state.RouteAction
import com.brarilia.brarilia.route.viewmodel.state.RouteSegmentEvent
import com.brarilia.brarilia.route.viewmodel.state.RouteStopsUpdatedEvent
import com.brarilia.brarilia.route.viewmodel.state.StopErrorEvent
import com.brarilia.brarilia.route.viewmodel.state.StopRemovedEvent
import com.brarilia.brarilia.route.viewmodel.state.StopsAddedEvent

class RouteStopsStateCollector(private val fragment: RouteStopsFragment) {
    suspend fun collect(state: RouteAction?) {
        when (state) {
            is LocationSearchRequestEvent -> {
                val args = LocationSearchActivity.Args(
                    title = fragment.getString(state.requestFor.id),
                    locationShortcutOption = if (!state.hideMyLocation) {
                        LocationShortcutOption.MY_LOCATION
                    } else {
                        LocationShortcutOption.NONE
                    },
                    excludedLocationIds = state.currentStops,
                )

                // The search result comes back through the fragment's activity launcher, not
                // through this method. The search screen reads its arguments from "args".
                fragment.activityLauncher.launch(
                    Intent(fragment.requireContext(), LocationSearchActivity::class.java).putExtra("args", args)
                )
            }
            is StopsAddedEvent -> {
                val routePlanner = RouteStopsFragment.getRoutePlanner(fragment)
                val newStops = state.stops

                // If the list's adapter is not a RoutePlannerAdapter, the new stops are not
                // appended at all.
                val adapter = routePlanner.routePlannerList.adapter as? RoutePlannerAdapter
                if (adapter != null) {
                    // Failures while appending the stops are ignored.
                    runCatching {
                        // The current stops are read back from the adapter's items, and the new
                        // stops go at the end in event order. For example, items holding stops A
                        // and B plus an event carrying C give A, B, C.
                        val stops = RoutePlannerView.extractStops(adapter.items).toMutableList().apply {
                            addAll(newStops)
                        }
                        routePlanner.updateAdapter(adapter, stops)
                    }
                }
            }
            is StopErrorEvent -> {
                val stop = state.stop

                RouteStopsFragment.getRoutePlanner(fragment).addStop(stop)
            }
            is StopRemovedEvent -> {
                val stop = state.stop

                RouteStopsFragment.getRoutePlanner(fragment).removeStop(stop)
            }
            is RouteSegmentEvent -> {
                val oldStop = state.oldStop
                val newStop = state.newStop

                // The old stop and the new stop are both passed so the planner can swap one entry
                // for the other.
                RouteStopsFragment.getRoutePlanner(fragment).replaceStop(oldStop, newStop)
            }
            is RouteStopsUpdatedEvent -> {
                val newStops = state.stops

                // The whole stop list replaces the planner contents, while the other events change
                // one stop at a time.
                RouteStopsFragment.getRoutePlanner(fragment).setStops(newStops)
            }
            null -> {}
        }
    }
}
