package com.brarilia.brarilia.onboarding

import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.analytics.LocationPermissionDenied
import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere
import com.brarilia.brarilia.extensions.replaceFragment
import com.brarilia.brarilia.location.dialog.RouteTruckInfoFragment

class OnBoardingFirstLaunchLambda(private val activity: OnBoardingActivity) {

    @Suppress("RedundantSuspendModifier")
    suspend operator fun invoke() {
        // Only TruckSafeNavigation stays in onboarding and shows the truck route info. Any other
        // answer logs the denied-location event first and then finishes onboarding.
        when (activity.viewModel.getWhatBringsYouHereParams()) {
            WhatBringsYouHere.TruckSafeNavigation -> {
                activity.replaceFragment(R.id.containerFragment, RouteTruckInfoFragment())
            }

            else -> {
                activity.analyticsManager.value.track(
                    GenericEvent(0, LocationPermissionDenied)
                )
                activity.finishOnboarding()
            }
        }
    }
}
