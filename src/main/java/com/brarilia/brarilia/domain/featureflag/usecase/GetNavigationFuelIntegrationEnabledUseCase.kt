/*
 * Reads the navigation fuel integration flag and always returns Result.Success with a Boolean.
 */
package com.brarilia.brarilia.domain.featureflag.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

class GetNavigationFuelIntegrationEnabledUseCase(
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        val result =
            experimentsRepository.fetchFeatureFlagValue("android-navigation-fuel-integration")

        // Only a successful fetch whose flag is enabled gives true; any failure is turned into
        // false instead of being passed on.
        val isEnabled = result.let {
            it is Result.Success && it.data.enabled
        }

        return Result.Success(isEnabled)
    }
}
