/*
 * Resolves the onboarding magic-moment experiment to OnboardingMagicMomentEntity on the IO
 * dispatcher, and the result is always a Success. List is chosen only when the fetched variant key
 * equals List.value; every other case, including a failed fetch, gives Control.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.entity.OnboardingMagicMomentEntity
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetOnboardingMagicMomentUseCase(
    private val experimentsRepository: ExperimentsRepository
): SimpleUseCase<OnboardingMagicMomentEntity> {

    override suspend fun getResult(): Result<OnboardingMagicMomentEntity> = withContext(Dispatchers.IO) {
        when (val result = experimentsRepository.fetchExperimentVariant("android-onboarding-magic-moment", OnboardingMagicMomentEntity.Control.value)) {
            is Result.Success -> {
                // This is an exact string match, so any other key, including an unexpected one,
                // falls back to Control.
                if (result.data.key == OnboardingMagicMomentEntity.List.value) {
                    Result.Success(OnboardingMagicMomentEntity.List)
                } else {
                    Result.Success(OnboardingMagicMomentEntity.Control)
                }
            }
            is Result.Failure -> {
                // A failure is turned into Control, so callers need no error handling.
                Result.Success(OnboardingMagicMomentEntity.Control)
            }
        }
    }
}
