/*
 * Reads the map force-location flag and reports it as a Boolean that is always wrapped in
 * Result.Success.
 */
package com.brarilia.brarilia.domain.featureflag.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

class GetMapForceLocationUseCase(
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        val result = experimentsRepository.fetchFeatureFlagValue("android-map-force-location")

        // A failed fetch counts as false, so a repository error looks the same to callers as a
        // disabled flag.
        val isForceLocationEnabled = result.let {
            it is Result.Success && it.data.enabled
        }

        return Result.Success(isForceLocationEnabled)
    }
}
