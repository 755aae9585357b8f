/*
 * Fetches the variant for one fixed experiment key and returns the repository's Result as it is.
 * Unlike the other variant use cases here, it passes no fallback key and does not turn a failure
 * into a default.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.entity.ExperimentVariant
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

class GetAuthenticationContentVariantUseCase(
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<ExperimentVariant> {
    override suspend fun getResult(): Result<ExperimentVariant> {
        return experimentsRepository.fetchExperimentVariant("android-3ds-authentication-e1")
    }
}
