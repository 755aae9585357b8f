/*
 * When invoked, sets up the section's map events before asking the view model to search the
 * current location.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment

internal class PerformSearchByRegionAction constructor(
    private val fragment: FindFuelFragment,
    private val section: MapViewSection,
) : () -> Unit {
    override fun invoke() {
        section.setupMapEvents()

        fragment.viewModel.searchCurrentLocation()
    }
}
