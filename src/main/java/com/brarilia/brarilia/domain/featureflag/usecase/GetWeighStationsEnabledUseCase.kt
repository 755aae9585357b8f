/*
 * Reports whether the weigh-stations feature is enabled by reading the "android-weigh-stations"
 * flag from the experiments repository.
 */
package com.brarilia.brarilia.domain.featureflag.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

class GetWeighStationsEnabledUseCase(
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        // Both branches return a success, so any failed or non-success fetch turns into false and
        // callers never see an error.
        return when (val result = experimentsRepository.fetchFeatureFlagValue(
            "android-weigh-stations"
        )) {
            is Result.Success -> Result.Success(result.data.enabled)
            else -> Result.Success(false)
        }
    }
}
