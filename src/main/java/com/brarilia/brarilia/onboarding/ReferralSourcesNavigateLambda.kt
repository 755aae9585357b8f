/*
 * Leaves referral source selection by opening the main navigation activity and finishing this one.
 * The starting page depends on the answer to what brings the user here, as held by the pages view
 * model.
 */
package com.brarilia.brarilia.onboarding

import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere
import com.brarilia.brarilia.extensions.startActivityAndFinish
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.navigation.MainNavigationIntents
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ReferralSourcesNavigateLambda(
    private val activity: ReferralSourcesActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) {
            // TruckSafeNavigation opens on the SPEND page; every other answer opens on FIND_FUEL.
            when (pagesViewModel.value.getWhatBringsYouHereParams()) {
                WhatBringsYouHere.TruckSafeNavigation -> {
                    // Both branches pass removeTask = false, so only the initial page differs
                    // between them.
                    startActivityAndFinish(
                        intent = MainNavigationIntents.createIntent(activity, initialPage = MainNavigationActivity.InitialPage.SPEND),
                        removeTask = false
                    )
                }

                else -> {
                    startActivityAndFinish(
                        intent = MainNavigationIntents.createIntent(activity, initialPage = MainNavigationActivity.InitialPage.FIND_FUEL),
                        removeTask = false
                    )
                }
            }
        }
    }
}
