/*
 * Turns the compose survey's callbacks into actions for the onboarding flow: one function object,
 * chosen by kind, either hands the picked answer to the onboarding activity or logs an analytics
 * event. Every call reads the owner fragment's listener and tracker at that moment, so a listener
 * set after the handler is built is still used.
 */
package com.brarilia.brarilia.location.dialog

import androidx.lifecycle.lifecycleScope

import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.NamedAnalyticsEvent
import com.brarilia.brarilia.analytics.TapOnboardingSurveyChoice
import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere
import com.brarilia.brarilia.onboarding.OnBoardingActivity
import com.brarilia.brarilia.onboarding.WhatBringsYouHereLambda

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles the survey callbacks of [LocationComposeDialogFragment]; [kind] 0 forwards the selected
 * [WhatBringsYouHere], any other value tracks the given analytics event.
 */
class ExplainerEventHandler(
    private val owner: LocationComposeDialogFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        with(owner) {
            when (kind) {
                0 -> {
                    // Throws when p1 is null or not a WhatBringsYouHere.
                    val whatBringsYouHere = p1 as WhatBringsYouHere
                    // With no listener the answer is dropped without error.
                    listener?.let {
                        val activity = it as OnBoardingActivity
                        // Runs in the activity's scope on the main thread, so it keeps going if
                        // this dialog is destroyed while the activity lives.
                        activity.lifecycleScope.launch(
                            Dispatchers.Main,
                            block = WhatBringsYouHereLambda(activity, whatBringsYouHere, null),
                        )
                    }
                }
                else -> {
                    (analyticsTracker.value as AnalyticsManager)
                        .track(TapOnboardingSurveyChoice(p1 as NamedAnalyticsEvent))
                }
            }
        }
    }
}
