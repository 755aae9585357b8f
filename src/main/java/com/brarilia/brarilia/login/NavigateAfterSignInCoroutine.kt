/*
 * Picks the first main-navigation page after sign-in from the answer of
 * fetchWhatBringsYouHereParams and opens it through startActivityAndFinish with removeTask =
 * false. Callers need a coroutine, because that lookup suspends.
 */
package com.brarilia.brarilia.login

import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere
import com.brarilia.brarilia.extensions.startActivityAndFinish
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.navigation.MainNavigationIntents

suspend fun navigateAfterSignIn(activity: PartialSignUpActivity) {

    when (activity.viewModel.fetchWhatBringsYouHereParams()) {

        // TruckSafe drivers start on the SPEND page.
        WhatBringsYouHere.TruckSafeNavigation -> {
            activity.startActivityAndFinish(
                // 20: mask of the parameters left at their default values
                MainNavigationIntents.createIntentDefaults(
                    MainNavigationActivity.Companion,
                    activity,
                    MainNavigationActivity.InitialPage.SPEND,
                    20
                ),
                removeTask = false
            )
        }

        else -> {
            // Any other answer starts on FIND_FUEL, with the same default mask.
            activity.startActivityAndFinish(
                MainNavigationIntents.createIntentDefaults(
                    MainNavigationActivity.Companion,
                    activity,
                    MainNavigationActivity.InitialPage.FIND_FUEL,
                    20
                ),
                removeTask = false
            )
        }

    }

}
