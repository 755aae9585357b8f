/*
 * Loads the onboarding variant from the remote source and posts it to the view model's LiveData,
 * falling back to the default variant on failure.
 */
package com.brarilia.brarilia.onboarding.viewmodel

import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.experiments.ExperimentSettings
import com.brarilia.brarilia.domain.experiments.entity.OnBoardingVariantEntity

class FetchOnBoardingVariantAction (private val viewModel: OnboardingViewModel) {

    suspend operator fun invoke() {
        val data: OnBoardingVariantEntity = when(val result = viewModel.dependencies.getOnBoardingVariantUseCase.getResult(DataSourceType.Remote)){
            is Result.Success -> result.data
            is Result.Failure -> ExperimentSettings.DEFAULT_ON_BOARDING_VARIANT
        }
        // postValue allows this to run off the main thread, and observers receive the value later.
        viewModel.onBoardingVariantLiveData.postValue(data)
    }

}
