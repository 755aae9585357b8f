// Out of the build (listed in out-of-build.txt): the map onboarding that MapSectionController.onFragmentResumed
// ran in another version of the app. It reads a view-model message check (checkIsHandledMessage), a fragment
// onboarding state (onboardingState.isMapOpened, isCompleted()) and an onboarding overlay (showMapOnboarding,
// shown once the view is resumed through R8's iap.u.T): none of them, nor their bodies, exists anywhere in the
// tree, and this version's fragment holds its onboarding in SearchStartArgs (shouldStartUntilOnboardingComplete).
// The lines move back into onFragmentResumed when that onboarding is in the build.
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment

class MapSectionController(val fragment: FindFuelFragment) {

    var started = false

    fun onFragmentResumed() {
        fragment.viewModel.checkIsHandledMessage()
        if (!started) {
            fragment.onboardingState.isMapOpened = true

            if (!fragment.onboardingState.isCompleted()) {
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                com.facebook.appevents.iap.u.T(viewLifecycleOwner) { fragment.showMapOnboarding() }
            }
        }
    }
}
