/*
 * Resolves the referral-sources experiment on the IO dispatcher and maps the repository's answer
 * to one of two variants. A repository failure or an unmatched key falls back to Control, so
 * callers always get a success and never need to handle an error.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.entity.ReferralSourcesVariantEntity
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetReferralSourcesVariantUseCase(
    private val experimentsRepository: ExperimentsRepository,
) : SimpleUseCase<ReferralSourcesVariantEntity> {
    override suspend fun getResult(): Result<ReferralSourcesVariantEntity> = withContext(Dispatchers.IO) {
        // Control's value is passed as the repository's default variant key.
        return@withContext when (val result = experimentsRepository.fetchExperimentVariant("android-referral-sources-variant", ReferralSourcesVariantEntity.Control.value)) {
            is Result.Failure -> Result.Success(ReferralSourcesVariantEntity.Control)
            is Result.Success -> {
                // Only an exact match with ShowReferralSources.value turns the feature on. A key
                // equal to Control.value, or any other string, goes to the else branch.
                if (result.data.key == ReferralSourcesVariantEntity.ShowReferralSources.value) {
                    Result.Success(ReferralSourcesVariantEntity.ShowReferralSources)
                } else {
                    Result.Success(ReferralSourcesVariantEntity.Control)
                }
            }
        }
    }
}
