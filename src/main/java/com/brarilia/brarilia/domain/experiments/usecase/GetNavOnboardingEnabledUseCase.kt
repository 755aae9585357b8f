/*
 * Maps the nav-onboarding experiment variant to NavOnboardingEntity on the IO dispatcher, and
 * callers always get a Success. Only a variant key equal to Nav.value selects Nav; any other key
 * or a failed fetch yields Control.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.entity.NavOnboardingEntity
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetNavOnboardingEnabledUseCase(
    private val experimentsRepository: ExperimentsRepository
): SimpleUseCase<NavOnboardingEntity> {

    override suspend fun getResult(): Result<NavOnboardingEntity> = withContext(Dispatchers.IO) {
        when (val result = experimentsRepository.fetchExperimentVariant("android-nav-onboarding", NavOnboardingEntity.Control.value)) {
            is Result.Success -> {
                // Keys are compared by exact string equality, so an unknown variant counts as
                // Control.
                if (result.data.key == NavOnboardingEntity.Nav.value) {
                    Result.Success(NavOnboardingEntity.Nav)
                } else {
                    Result.Success(NavOnboardingEntity.Control)
                }
            }
            is Result.Failure -> {
                // Fetch errors are swallowed here rather than propagated.
                Result.Success(NavOnboardingEntity.Control)
            }
        }
    }
}
