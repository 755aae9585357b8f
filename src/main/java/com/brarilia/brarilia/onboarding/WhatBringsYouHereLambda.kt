package com.brarilia.brarilia.onboarding

import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The survey's answer: saves it and continues the flow for it.
 */
class WhatBringsYouHereLambda(
    private val activity: OnBoardingActivity,
    private val whatBringsYouHere: WhatBringsYouHere,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.onboardingWhatBringsYouHere(whatBringsYouHere)
    }
}
