/*
 * Reads the messaging flag from the experiments repository and reduces it to a boolean result.
 */
package com.brarilia.brarilia.domain.rewards.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

/**
 * Get the Zendesk messaging feature flag value.
 */
class GetZendeskMessagingEnabledUseCase(
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        // Comparing true == enabled turns a null or false value into false, and any non-success
        // result also becomes Success(false), so this never returns a failure.
        return when (val result = experimentsRepository.fetchFeatureFlagValue(
            flagKey = "android-zendesk-messaging-enabled"
        )) {
            is Result.Success -> Result.Success(true == result.data.enabled)
            else -> Result.Success(false)
        }
    }
}
