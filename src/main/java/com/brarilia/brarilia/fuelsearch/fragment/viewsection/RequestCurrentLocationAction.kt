/*
 * When invoked, sets up map events only if the fragment's arguments do not require finishing
 * onboarding first, then always starts a current-location search.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment

internal class RequestCurrentLocationAction constructor(
    private val fragment: FindFuelFragment,
) : () -> Unit {
    override fun invoke() {
        if (!fragment.argumentsAccessor.shouldStartUntilCompleteOnboarding()) {
            fragment.mapViewSection?.setupMapEvents()
        }
        fragment.viewModel.searchCurrentLocation()
    }
}
