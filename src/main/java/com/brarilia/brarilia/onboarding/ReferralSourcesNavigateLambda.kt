package com.brarilia.brarilia.onboarding

import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere
import com.brarilia.brarilia.extensions.startActivityAndFinish
import com.brarilia.brarilia.navigation.MainNavigationActivity

class ReferralSourcesNavigateLambda(
    private val activity: ReferralSourcesActivity
) {

    @Suppress("RedundantSuspendModifier")
    suspend operator fun invoke() {
        with(activity) {
            // Only TruckSafeNavigation opens on SPEND. Every other answer, including values added
            // later, opens on FIND_FUEL. Both branches finish this activity and expect no result.
            when (pagesViewModel.value.getWhatBringsYouHere()) {
                WhatBringsYouHere.TruckSafeNavigation -> {
                    startActivityAndFinish(
                        intent = MainNavigationActivity.createIntentDefaults(
                            context = activity,
                            MainNavigationActivity.InitialPage.SPEND
                        ),
                        forResult = false
                    )
                }

                else -> {
                    startActivityAndFinish(
                        intent = MainNavigationActivity.createIntentDefaults(
                            context = activity,
                            MainNavigationActivity.InitialPage.FIND_FUEL
                        ),
                        forResult = false
                    )
                }
            }
        }
    }
}
