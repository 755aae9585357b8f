package com.brarilia.brarilia.onboarding

import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere
import com.brarilia.brarilia.extensions.startActivityAndFinish
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.navigation.MainNavigationIntents

/**
 * Opens the main navigation screen once the user's answer to what brings them here is known: the
 * spend page for truck safe navigation, the find fuel page otherwise.
 */
internal class OnboardingPushPermissionNavigation(
    private val activity: OnboardingPushPermissionActivity
) {

    /**
     * Suspends while the view model fetches the answer. Every answer other than
     * TruckSafeNavigation opens the find fuel page.
     */
    suspend fun navigate() {
        val viewModel = activity.viewModel.value
        when (viewModel.getWhatBringsYouHereParams()) {
            WhatBringsYouHere.TruckSafeNavigation -> {
                // Both branches pass the same arguments except the initial page.
                // PaymentSelectorNavigation passes false here where this class passes true.
                activity.startActivityAndFinish(
                    MainNavigationIntents.createIntent(activity, initialPage = MainNavigationActivity.InitialPage.SPEND),
                    true
                )
            }
            else -> {
                activity.startActivityAndFinish(
                    MainNavigationIntents.createIntent(activity, initialPage = MainNavigationActivity.InitialPage.FIND_FUEL),
                    true
                )
            }
        }
    }
}
