/*
 * Observes truck stop update states and applies each one to the map markers in a coroutine on the
 * fragment's lifecycle scope.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.viewmodel.state.TruckStopUpdateState
import kotlinx.coroutines.launch

class TruckStopUpdateObserver(
    private val fragment: FindFuelFragment,
    private val section: ObserversViewSection
) : Observer<TruckStopUpdateState> {
    override fun onChanged(t: TruckStopUpdateState) {
        // launch starts the coroutine at once, before runJobCancellingPrevious receives its Job
        // under this key.
        fragment.runJobCancellingPrevious(
            "updateTruckStopMarker",
            fragment.lifecycleScope.launch {
                // Each case wraps its single stop or id in a one-element list; nothing happens
                // when mapViewSection is null.
                when (t) {
                    is TruckStopUpdateState.Updated -> fragment.mapViewSection?.updateTruckStopMarkers(listOf(t.truckStop))
                    is TruckStopUpdateState.Deleted -> fragment.mapViewSection?.removeTruckStopMarkers(listOf(t.truckStopId))
                }
            }
        )
    }
}
