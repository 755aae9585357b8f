/*
 * Suspends for one second, then re-enables search-in-area on the map and hides the truck stop
 * search loading popup.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import kotlinx.coroutines.delay

class ShowTruckStopSearchErrorDelay(
    private val mapViewSection: MapViewSection,
    private val fragment: FindFuelFragment,
    private val message: String
) {

    suspend fun run() {
        delay(1000)
        mapViewSection.enableSearchInArea()
        // Nothing is hidden when popupsViewSection is null.
        fragment.popupsViewSection?.hideTruckStopsSearchLoading()
    }
}
