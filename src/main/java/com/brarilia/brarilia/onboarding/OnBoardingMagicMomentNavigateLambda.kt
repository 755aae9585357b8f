package com.brarilia.brarilia.onboarding

import com.brarilia.brarilia.domain.experiments.entity.OnboardingMagicMomentEntity

class OnBoardingMagicMomentNavigateLambda(private val activity: OnBoardingActivity) {
    @Suppress("RedundantSuspendModifier")
    suspend operator fun invoke() {
        with(activity) {
            // The List variant finishes onboarding here; any other variant moves on to the pages.
            if (viewModel.getOnboardingMagicMoment() == OnboardingMagicMomentEntity.List) {
                finishOnboarding()
            } else {
                showPages()
            }
        }
    }
}
