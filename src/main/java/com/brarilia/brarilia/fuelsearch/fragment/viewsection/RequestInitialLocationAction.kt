/*
 * When invoked, loads the view model's content, runs the section's onboarding search, then marks
 * initial location access as requested.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment

internal class RequestInitialLocationAction constructor(
    private val fragment: FindFuelFragment,
    private val section: MapViewSection,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.loadContent()
        section.performOnboardingSearch()
        section.hasRequestedInitialLocationAccess = true
    }
}
