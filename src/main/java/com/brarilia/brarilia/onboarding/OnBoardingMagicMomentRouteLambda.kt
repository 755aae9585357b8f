/*
 * Routes the onboarding activity by its magic moment value. List finishes onboarding; any other
 * value shows the pages. The body matches the navigate and skip handlers, so any change must be
 * made in all three.
 */
package com.brarilia.brarilia.onboarding

import com.brarilia.brarilia.domain.experiments.entity.OnboardingMagicMomentEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class OnBoardingMagicMomentRouteLambda(
    private val activity: OnBoardingActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) {
            if (viewModel.getOnboardingMagicMoment() == OnboardingMagicMomentEntity.List) {
                finishOnboarding()
            } else {
                showPages()
            }
        }
    }
}
