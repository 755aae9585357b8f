/*
 * Reports whether the optimized route flag is enabled, taking the repository's Boolean answer as
 * is and wrapping it in Result.Success so no failure reaches the caller.
 */
package com.brarilia.brarilia.domain.featureflag.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

class GetOptimizedRouteAvailabilityUseCase(
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        val isAvailable = experimentsRepository.isFeatureFlagEnabled("android-optimized-route")

        return Result.Success(isAvailable)
    }
}
