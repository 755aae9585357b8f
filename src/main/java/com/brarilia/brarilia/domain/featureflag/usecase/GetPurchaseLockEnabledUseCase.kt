/*
 * Reads the purchase lock flag and returns whether it is enabled, always as Result.Success.
 */
package com.brarilia.brarilia.domain.featureflag.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

class GetPurchaseLockEnabledUseCase(
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        val result = experimentsRepository.fetchFeatureFlagValue("android-purchase-lock")

        // A fetch failure is folded into false, so callers see the same value for an unreadable
        // flag as for a disabled one.
        val isEnabled = result.let {
            it is Result.Success && it.data.enabled
        }

        return Result.Success(isEnabled)
    }
}
