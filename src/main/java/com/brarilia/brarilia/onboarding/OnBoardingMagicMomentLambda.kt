package com.brarilia.brarilia.onboarding

import com.brarilia.brarilia.domain.experiments.entity.OnboardingMagicMomentEntity

class OnBoardingMagicMomentLambda(private val activity: OnBoardingActivity) {
    @Suppress("RedundantSuspendModifier")
    suspend operator fun invoke() {
        // List starts on the pages; any other variant starts on the first-launch screen.
        if (activity.viewModel.getOnboardingMagicMoment() == OnboardingMagicMomentEntity.List) {
            activity.showPages()
        } else {
            activity.showFirstLaunch()
        }
    }
}
