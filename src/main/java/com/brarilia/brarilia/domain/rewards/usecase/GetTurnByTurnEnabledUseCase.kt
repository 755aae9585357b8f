/*
 * Reads the turn-by-turn flag from the experiments repository as a boolean that is never a
 * failure.
 */
package com.brarilia.brarilia.domain.rewards.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

class GetTurnByTurnEnabledUseCase(
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        // Any non-success result, and a null or false enabled value, become Success(false).
        return when (val result = experimentsRepository.fetchFeatureFlagValue(flagKey = "android-turn-by-turn")) {
            is Result.Success -> Result.Success(true == result.data.enabled)
            else -> Result.Success(false)
        }
    }
}
