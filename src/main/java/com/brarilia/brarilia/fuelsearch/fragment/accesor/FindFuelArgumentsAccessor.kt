/*
 * Reads the find-fuel screen's launch arguments from a nullable Bundle. It falls back to a fresh
 * location-search view state when none was passed, and keeps an in-memory flag for whether
 * onboarding has since been completed.
 */
package com.brarilia.brarilia.fuelsearch.fragment.accesor

import android.os.Bundle
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import com.brarilia.brarilia.onboarding.model.RegionUIModel

class FindFuelArgumentsAccessor(private val arguments: Bundle?) {

    private var hasCompletedOnBoarding = false

    val initialViewState: FindFuelFragmentViewState.LocationSearch
        get() = arguments?.getParcelable<FindFuelFragmentViewState.LocationSearch>(INITIAL_VIEW_STATE)
            ?: FindFuelFragmentViewState.LocationSearch()
    val region: RegionUIModel?
        get() = arguments?.getParcelable<RegionUIModel>(REGION)

    /**
     * True only when the start-until-complete-onboarding argument was passed as true and
     * setHasCompletedOnboarding has not yet been called; a null bundle or missing key yields
     * false.
     */
    fun shouldStartUntilCompleteOnboarding(): Boolean =
        (arguments?.getBoolean(START_UNTIL_COMPLETE_ONBOARDING) ?: false) && !hasCompletedOnBoarding

    fun setHasCompletedOnboarding() {
        hasCompletedOnBoarding = true
    }

    companion object {
        const val INITIAL_VIEW_STATE = "initial_view_state"
        const val REGION = "region"
        const val START_UNTIL_COMPLETE_ONBOARDING = "start_until_complete_onboarding"
    }
}
