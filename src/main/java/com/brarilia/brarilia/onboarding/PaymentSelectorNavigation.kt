/*
 * Sends the user from the payment selector to the main navigation screen. The first page is chosen
 * from the fetched answer to what brings them here, and only TruckSafeNavigation opens SPEND.
 */
package com.brarilia.brarilia.onboarding

import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere
import com.brarilia.brarilia.extensions.startActivityAndFinish
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.navigation.MainNavigationIntents

internal class PaymentSelectorNavigation(
    private val activity: PaymentSelectorActivity
) {

    suspend fun navigate() {
        val viewModel = activity.viewModel.value
        // Every value other than TruckSafeNavigation falls to the else branch and opens FIND_FUEL.
        when (viewModel.fetchWhatBringsYouHereParams()) {
            WhatBringsYouHere.TruckSafeNavigation -> {
                activity.startActivityAndFinish(
                    MainNavigationIntents.createIntent(activity, initialPage = MainNavigationActivity.InitialPage.SPEND),
                    false
                )
            }
            else -> {
                activity.startActivityAndFinish(
                    MainNavigationIntents.createIntent(activity, initialPage = MainNavigationActivity.InitialPage.FIND_FUEL),
                    false
                )
            }
        }
    }
}
