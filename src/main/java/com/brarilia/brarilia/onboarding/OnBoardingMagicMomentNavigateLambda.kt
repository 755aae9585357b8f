/*
 * Moves the onboarding activity on after a step. With the List magic moment, onboarding finishes;
 * otherwise the pages are shown, which is the reverse of OnBoardingMagicMomentLambda's branch.
 */
package com.brarilia.brarilia.onboarding

import com.brarilia.brarilia.domain.experiments.entity.OnboardingMagicMomentEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class OnBoardingMagicMomentNavigateLambda(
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
