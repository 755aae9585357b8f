package com.brarilia.brarilia.onboarding

import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere
import com.brarilia.brarilia.extensions.startActivityAndFinish
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.navigation.createIntentDefaults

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
                    MainNavigationActivity.Companion.createIntentDefaults(
                        activity,
                        MainNavigationActivity.InitialPage.SPEND,
                        20
                    ),
                    true
                )
            }
            else -> {
                activity.startActivityAndFinish(
                    MainNavigationActivity.Companion.createIntentDefaults(
                        activity,
                        MainNavigationActivity.InitialPage.FIND_FUEL,
                        20
                    ),
                    true
                )
            }
        }
    }
}
