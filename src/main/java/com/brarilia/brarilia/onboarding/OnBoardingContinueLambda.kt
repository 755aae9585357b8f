package com.brarilia.brarilia.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Continue on the welcome page: on to the navigation onboarding step.
 */
class OnBoardingContinueLambda(
    private val activity: OnBoardingActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.onboardingNavOnboarding()
    }
}
