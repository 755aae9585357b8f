/*
 * Exposes onboarding settings to the UI by forwarding to use cases held in its dependencies. Most
 * getters turn a failed result into null. The variant is instead published through LiveData that
 * FetchOnBoardingVariantAction fills.
 */
package com.brarilia.brarilia.onboarding.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.experiments.entity.NavOnboardingEntity
import com.brarilia.brarilia.domain.experiments.entity.OnBoardingVariantEntity
import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere
import com.brarilia.brarilia.onboarding.viewmodel.dependencies.OnBoardingDependencies

class OnboardingViewModel internal constructor(internal val dependencies: OnBoardingDependencies) : JobsViewModel() {

    /**
     * Written by FetchOnBoardingVariantAction through its reference to this view model.
     */
    val onBoardingVariantLiveData = MutableLiveData<OnBoardingVariantEntity>()

    /**
     * dataOrNull collapses any unsuccessful result into null.
     */
    suspend fun getWhatBringsYouHereParams() =
        dependencies.getWhatBringsYouHereParamsUseCase.getResult()
            .dataOrNull

    suspend fun getOnboardingMagicMoment() =
        dependencies.getOnboardingMagicMomentUseCase.getResult()
            .dataOrNull

    /**
     * Nullable: callers must handle null as well as the two variants.
     */
    suspend fun getNavOnboardingEnabled(): NavOnboardingEntity? =
        dependencies.getNavOnboardingVariantUseCase.getResult()
            .dataOrNull

    suspend fun isDriverRangeEnabled(): Boolean =
        dependencies.getOnBoardingDriverRangeEnabledUseCase.getResult().isDataTrue()

    /**
     * Returns the use case result unchanged, so callers see a failure instead of null.
     */
    suspend fun saveWhatBringsYouHerePreference(whatBringsYouHere: WhatBringsYouHere) =
        dependencies.saveWhatBringsYouHereParamsUseCase.getResult(whatBringsYouHere)

}
