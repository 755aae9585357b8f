/*
 * Groups the experiment, feature-flag and session use cases that onboarding view-model code needs
 * into one value, so they can be passed as a single constructor argument.
 */
package com.brarilia.brarilia.onboarding.viewmodel.dependencies

import com.brarilia.brarilia.domain.experiments.usecase.GetNavOnboardingEnabledUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetOnBoardingVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetOnboardingMagicMomentUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetOnBoardingDriverRangeEnabledUseCase
import com.brarilia.brarilia.domain.session.usecase.GetWhatBringsYouHereParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveWhatBringsYouHereParamsUseCase

/**
 * Being a data class, two instances are equal when all six use-case references are equal, and copy
 * can swap one use case while keeping the rest; the property named getNavOnboardingVariantUseCase
 * holds a GetNavOnboardingEnabledUseCase.
 */
internal data class OnBoardingDependencies(
    val getOnBoardingVariantUseCase: GetOnBoardingVariantUseCase,
    val getOnBoardingDriverRangeEnabledUseCase: GetOnBoardingDriverRangeEnabledUseCase,

    val getOnboardingMagicMomentUseCase: GetOnboardingMagicMomentUseCase,
    val getNavOnboardingVariantUseCase: GetNavOnboardingEnabledUseCase,

    val saveWhatBringsYouHereParamsUseCase: SaveWhatBringsYouHereParamsUseCase,
    val getWhatBringsYouHereParamsUseCase: GetWhatBringsYouHereParamsUseCase,
)
