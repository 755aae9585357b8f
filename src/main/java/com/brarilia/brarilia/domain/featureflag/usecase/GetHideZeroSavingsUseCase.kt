/*
 * Decides whether zero savings should be hidden by fetching the flag value for a fixed key and
 * returning its enabled field.
 */
package com.brarilia.brarilia.domain.featureflag.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

class GetHideZeroSavingsUseCase(
    private val experimentsRepository: ExperimentsRepository,
) : SimpleUseCase<Boolean> {

    /**
     * A Failure from the fetch becomes Success(false), so zero savings stay visible whenever the
     * flag can't be read.
     */
    override suspend fun getResult(): Result<Boolean> =
        when (val fetchResult = experimentsRepository.fetchFeatureFlagValue("android-hide-zero-savings")) {
            is Result.Success -> Result.Success(fetchResult.data.enabled)
            is Result.Failure -> Result.Success(false)
        }
}
