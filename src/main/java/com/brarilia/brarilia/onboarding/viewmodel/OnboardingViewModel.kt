package com.brarilia.brarilia.onboarding.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.experiments.entity.OnBoardingVariantEntity
import com.brarilia.brarilia.onboarding.viewmodel.dependencies.OnBoardingDependencies

class OnboardingViewModel(val dependencies: OnBoardingDependencies) : JobsViewModel() {

    val onBoardingVariantLiveData = MutableLiveData<OnBoardingVariantEntity>()

    suspend fun getWhatBringsYouHereParams() =
        dependencies.getWhatBringsYouHereParamsUseCase.getResult()
            .dataOrNull

    suspend fun getOnboardingMagicMoment() =
        dependencies.onboardingMagicMomentUseCase.getResult()
            .dataOrNull

    /**
     * Nullable: callers must handle null as well as true and false.
     */
    suspend fun getNavOnboardingEnabled(): Boolean? =
        dependencies.navOnboardingEnabledUseCase.getResult()
            .dataOrNull

    /**
     * Returns a non-null Boolean, unlike getNavOnboardingEnabled, which can return null.
     */
    suspend fun isDriverRangeEnabled(): Boolean =
        dependencies.onBoardingDriverRangeEnabledUseCase.getResult().isDataTrue()

}
