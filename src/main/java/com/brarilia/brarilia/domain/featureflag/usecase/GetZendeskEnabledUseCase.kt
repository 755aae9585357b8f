package com.brarilia.brarilia.domain.featureflag.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

/**
 * This Zendesk feature flag is a sort of "kill switch" for Zendesk related functionality. If enabled, this use case indicates that Zendesk related functionality should work as expected. If disabled, or if the flag can't be fetched, this use case indicates that Zendesk features should be made unavailable to the user.
 */
class GetZendeskEnabledUseCase(private val experimentsRepository: ExperimentsRepository) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        val result = experimentsRepository.fetchFeatureFlagValue("android-zendesk-enabled")
        return Result.Success(result is Result.Success && result.data.enabled)
    }
}
