package com.brarilia.brarilia.onboarding

import com.brarilia.brarilia.domain.experiments.entity.OnboardingMagicMomentEntity

class OnBoardingMagicMomentRouteLambda(private val activity: OnBoardingActivity) {
    @Suppress("RedundantSuspendModifier")
    suspend operator fun invoke() {
        with(activity) {
            // List finishes onboarding; any other variant shows the pages, as in the skip and
            // navigate handlers.
            if (viewModel.getOnboardingMagicMoment() == OnboardingMagicMomentEntity.List) {
                finishOnboarding()
            } else {
                showPages()
            }
        }
    }
}
