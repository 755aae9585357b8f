/*
 * Runs one delayed follow-up on the fuel search screen as a suspend block that a coroutine launch
 * can take. caseIndex picks the action, which runs after a 300 ms wait, or 250 ms for the
 * fallback.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedSectionActionCoroutine(
    val fragment: FindFuelFragment,
    val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Index 0 resumes the map section, 1 and 2 search from the current location, and 3 loads
        // the origin place; any other index, negatives included, expands the bottom sheet.
        when(caseIndex) {
            0 -> {
                delay(300L)
                // Nothing happens when the map section is null.
                fragment.mapSection?.onFragmentResumed()
            }
            1 -> {
                delay(300L)
                fragment.viewModel.searchCurrentLocation()
            }
            2 -> {
                delay(300L)
                fragment.viewModel.searchTruckStopsByCurrentLocation(
                    fragment.mapSection?.searchRadius, fragment.currentMapMode()
                )
            }
            3 -> {
                delay(300L)
                val viewModel = fragment.viewModel
                // The lookup runs on the IO dispatcher in the view model's own scope, not this
                // block's scope, and is registered under a fixed key.
                viewModel.launchJob(
                    "search-origin-place-by-location",
                    viewModel.viewModelScope.launch(
                        context = Dispatchers.IO,
                        block = { viewModel.loadOriginPlaceByLocation() }
                    )
                )
            }
            else -> {
                delay(250L)
                fragment.bottomDrawerSection?.expandSheet()
            }
        }
    }
}
