/*
 * Combines the featured and nearest truck stop lists into one dashboard report state. For each
 * list, null means its load failed, empty means nothing was found, and any items are results. The
 * branches are tried top to bottom, from both lists having items down to a failure fallback.
 */
package com.brarilia.brarilia.dashboard.viewmodel.delegate

import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardTruckStopsReportState
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

object GetDashboardReportStateDelegate {
    fun getState(
            featuredTruckStops: List<TruckStopUIModel>?,
            nearestTruckStops: List<TruckStopUIModel>?
    ): DashboardTruckStopsReportState {
        // The order matters, because each branch is reached only after every earlier one has
        // failed.
        return when {
            !featuredTruckStops.isNullOrEmpty() && !nearestTruckStops.isNullOrEmpty() -> {
                DashboardTruckStopsReportState.AllTruckStops(
                        featuredTruckStops,
                        nearestTruckStops
                )
            }
            // Here nearest is null or empty. For example, featured [a] with nearest [] gives
            // Empty, and with nearest null gives Error.
            !featuredTruckStops.isNullOrEmpty() ->
                DashboardTruckStopsReportState.OnlyFeaturedTruckStops(
                        featuredTruckStops,
                        // An empty list means nothing was found, a null list means loading failed
                        if (nearestTruckStops != null && nearestTruckStops.isEmpty()) {
                            DashboardTruckStopsReportState.LoadFailedReason.Empty
                        } else {
                            DashboardTruckStopsReportState.LoadFailedReason.Error
                        }
                )
            // The first test always holds here, since the branch above failed while nearest has
            // items.
            featuredTruckStops.isNullOrEmpty() && !nearestTruckStops.isNullOrEmpty() ->
                DashboardTruckStopsReportState.OnlyNearestTruckStops(
                        nearestTruckStops,
                        if (featuredTruckStops != null && featuredTruckStops.isEmpty()) {
                            DashboardTruckStopsReportState.LoadFailedReason.Empty
                        } else {
                            DashboardTruckStopsReportState.LoadFailedReason.Error
                        }
                )
            // Both loads succeeded but found nothing.
            featuredTruckStops != null && featuredTruckStops.isEmpty() &&
                    nearestTruckStops != null && nearestTruckStops.isEmpty() -> {
                DashboardTruckStopsReportState.Empty
            } else -> {
                // Reached when neither list has items and at least one is null, for example
                // featured null with nearest [].
                DashboardTruckStopsReportState.Failure
            }
        }
    }
}
