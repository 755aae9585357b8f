/*
 * Chooses the next onboarding screen from the view model's answer to what brings the user here,
 * and swaps it into the activity's containerFragment. The scope and continuation go unused; they
 * exist only to fit the suspend function type this class implements.
 */
package com.brarilia.brarilia.onboarding

import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere
import com.brarilia.brarilia.extensions.replaceFragment
import com.brarilia.brarilia.location.dialog.RouteTruckInfoFragment
import com.brarilia.brarilia.onboarding.pages.fragment.TruckStopsPreviewFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class OnBoardingDestinationLambda(
    private val activity: OnBoardingActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only TruckSafeNavigation gets the route truck info screen; every other answer falls
        // through to the truck stops preview.
        when (activity.viewModel.getWhatBringsYouHereParams()) {
            WhatBringsYouHere.TruckSafeNavigation -> {
                activity.replaceFragment(R.id.containerFragment, RouteTruckInfoFragment())
            }

            else -> {
                activity.replaceFragment(R.id.containerFragment, TruckStopsPreviewFragment())
            }
        }
    }
}
