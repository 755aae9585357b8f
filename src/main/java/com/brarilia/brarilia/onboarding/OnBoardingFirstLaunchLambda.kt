/*
 * Decides what follows on the onboarding activity from the view model's answer to what brings the
 * user here. Truck-safe navigation moves on to the route truck info fragment. Any other answer
 * records a location-permission-denied analytics event and then ends onboarding.
 */
package com.brarilia.brarilia.onboarding

import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.analytics.LocationPermissionDenied
import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere
import com.brarilia.brarilia.extensions.replaceFragment
import com.brarilia.brarilia.location.dialog.RouteTruckInfoFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class OnBoardingFirstLaunchLambda(
    private val activity: OnBoardingActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (activity.viewModel.getWhatBringsYouHereParams()) {
            WhatBringsYouHere.TruckSafeNavigation -> {
                activity.replaceFragment(R.id.containerFragment, RouteTruckInfoFragment())
            }

            else -> {
                // The event is tracked first, so it is sent before finishOnboarding runs.
                activity.analyticsManager.value.track(
                    GenericEvent(0, LocationPermissionDenied.locationPermissionDenied)
                )
                activity.finishOnboarding()
            }
        }
    }
}
