/*
 * Looks up the android-fee-waived-text experiment and returns the repository's Result unchanged.
 * No mapping, fallback or error handling happens here, so failures reach the caller as they are.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.entity.ExperimentVariant
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

class GetFeeWaivedVariantUseCase(
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<ExperimentVariant> {

    override suspend fun getResult() = experimentsRepository.fetchExperimentVariant(
        experimentKey = "android-fee-waived-text"
    )
}
