/*
 * Handles skipping on the onboarding activity. The List magic moment ends onboarding; every other
 * value falls back to showing the pages, the same branch the navigate and route handlers take.
 */
package com.brarilia.brarilia.onboarding

import com.brarilia.brarilia.domain.experiments.entity.OnboardingMagicMomentEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class OnBoardingMagicMomentSkipLambda(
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
