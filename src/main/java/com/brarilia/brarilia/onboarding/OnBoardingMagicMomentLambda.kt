/*
 * Picks between the activity's pages and its first-launch screen from the onboarding magic moment
 * value. Only the List variant shows the pages; any other value opens the first-launch screen.
 */
package com.brarilia.brarilia.onboarding

import com.brarilia.brarilia.domain.experiments.entity.OnboardingMagicMomentEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class OnBoardingMagicMomentLambda(
    private val activity: OnBoardingActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.viewModel.getOnboardingMagicMoment() == OnboardingMagicMomentEntity.List) {
            activity.showPages()
        } else {
            activity.showFirstLaunch()
        }
    }
}
