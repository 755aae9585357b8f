/*
 * Wraps the repository's list of all variants as a use case with no arguments. It passes the
 * repository's Result through unchanged, failures included, and types it as feature-flag entities.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.featureflag.entity.FeatureFlagEntity

class GetAllExperimentVariantsUseCase(
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<List<FeatureFlagEntity>> {

    override suspend fun getResult(): Result<List<FeatureFlagEntity>> {
        return experimentsRepository.fetchAllVariants()
    }
}
