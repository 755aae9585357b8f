/*
 * Reads the android-dollar-point-rewards-program feature flag from ExperimentsRepository and
 * reports it as a Boolean through SimpleUseCase.
 */
package com.brarilia.brarilia.domain.rewards.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

class GetDollarPointRewardsEnabledUseCase(
    private val experimentsRepository: ExperimentsRepository
): SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        return experimentsRepository.fetchFeatureFlagValue(ANDROID_DOLLAR_POINT_REWARDS_PROGRAM).let {
            // The fetch never surfaces as an error here. A Failure from the repository turns into
            // Success(false), and only a successful fetch with the flag enabled gives true.
            Result.Success(it is Result.Success && it.data.enabled)
        }
    }

    companion object {

        private const val ANDROID_DOLLAR_POINT_REWARDS_PROGRAM = "android-dollar-point-rewards-program"
    }
}
