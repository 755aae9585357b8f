package com.brarilia.brarilia.onboarding

import com.brarilia.brarilia.domain.experiments.entity.OnboardingMagicMomentEntity

class OnBoardingMagicMomentSkipLambda(private val activity: OnBoardingActivity) {
    @Suppress("RedundantSuspendModifier")
    suspend operator fun invoke() {
        with(activity) {
            // Same branch as the other magic-moment handlers: List finishes onboarding, any other
            // variant shows the pages.
            if (viewModel.getOnboardingMagicMoment() == OnboardingMagicMomentEntity.List) {
                finishOnboarding()
            } else {
                showPages()
            }
        }
    }
}
