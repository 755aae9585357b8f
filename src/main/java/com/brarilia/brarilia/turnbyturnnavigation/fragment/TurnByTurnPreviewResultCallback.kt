/*
 * Handles activity results for TurnByTurnPreviewFragment, and selector chooses between two kinds
 * of result. Selector 0 replaces the whole stop list with the "stops" extra, while any other value
 * adds one stop from the "location-selection-result" extra. Results that are not RESULT_OK are
 * ignored in both cases.
 */
package com.brarilia.brarilia.turnbyturnnavigation.fragment

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.location.model.LocationSearchResult
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.route.viewmodel.state.RouteStopsUpdatedEvent
import kotlinx.coroutines.launch

class TurnByTurnPreviewResultCallback(
    private val previewFragment: TurnByTurnPreviewFragment,
    private val selector: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
       when (selector) {
            0 -> {
                if (result.resultCode == RESULT_OK) {
                    val bundle = result.data?.extras
                    val routeStops = bundle?.getParcelableArrayList<RouteStopModel>("stops")
                    routeStops?.let {
                        val routeViewModel = previewFragment.routeViewModel
                        // The received list is copied into a mutable list, which is stored on the
                        // view model and published in RouteStopsUpdatedEvent before
                        // evaluateRouteState runs.
                        val stops = it.toMutableList()
                        routeViewModel.stops = stops
                        routeViewModel.stopsState.value = RouteStopsUpdatedEvent(stops)
                        routeViewModel.evaluateRouteState()
                    }
                }
            }
            else -> {
                val data = result.data
                if (result.resultCode == RESULT_OK && data != null) {
                    // A missing extras bundle or location makes the callback return without adding
                    // anything.
                    val location: LocationSearchResult = data.extras
                        ?.getParcelable<LocationSearchResult>("location-selection-result") ?: return
                    val routeViewModel = previewFragment.routeViewModel
                    // addStop runs in the view model's scope, so it can finish after this callback
                    // returns.
                    routeViewModel.viewModelScope.launch {
                        routeViewModel.addStop(location)
                    }
                }
            }
        }
    }
}
