/*
 * Reads the onboarding driver distance flag and always returns Result.Success with a Boolean, even
 * when the fetch fails.
 */
package com.brarilia.brarilia.domain.featureflag.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

class GetOnBoardingDriverRangeEnabledUseCase(
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        val result =
            experimentsRepository.fetchFeatureFlagValue("android-onboarding-driver-distance")

        // The smart cast to Result.Success is what makes it.data readable here; a failure
        // short-circuits to false.
        val isEnabled = result.let {
            it is Result.Success && it.data.enabled
        }

        return Result.Success(isEnabled)
    }
}
