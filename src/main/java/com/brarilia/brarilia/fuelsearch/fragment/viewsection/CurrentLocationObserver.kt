/*
 * Moves the map to the current location when a location lookup succeeds; on failure it only sets
 * up the map events instead.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.lifecycle.Observer

import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.viewmodel.state.CurrentLocationState

class CurrentLocationObserver(private val fragment: FindFuelFragment, private val section: ObserversViewSection) :
    Observer<CurrentLocationState> {
    override fun onChanged(locationState: CurrentLocationState) {
        // With a null map section, either branch does nothing.
        when (locationState) {
            is CurrentLocationState.Successful -> {
                fragment.mapViewSection?.showCurrentLocation(locationState.location)
            }
            is CurrentLocationState.Failure -> fragment.mapViewSection?.setupMapEvents()
        }
    }
}
