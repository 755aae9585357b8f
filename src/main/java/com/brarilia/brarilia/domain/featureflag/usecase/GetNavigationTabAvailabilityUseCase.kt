/*
 * Asks the repository whether the navigation tab flag is enabled and wraps that Boolean in
 * Result.Success, so this use case never returns a failure itself.
 */
package com.brarilia.brarilia.domain.featureflag.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

class GetNavigationTabAvailabilityUseCase(
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        val isEnabled = experimentsRepository.isFeatureFlagEnabled("android-navigation-tab")

        return Result.Success(isEnabled)
    }
}
