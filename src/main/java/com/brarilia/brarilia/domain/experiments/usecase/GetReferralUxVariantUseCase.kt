/*
 * Looks up the referral UX experiment on the IO dispatcher and reduces it to Control or Variant1.
 * This never returns a failure, because repository errors also map to Control.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.entity.ReferralUxEntity
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetReferralUxVariantUseCase(
    private val experimentsRepository: ExperimentsRepository
): SimpleUseCase<ReferralUxEntity> {
    /**
     * Dispatchers.IO keeps the repository call off the caller's dispatcher, whichever one the
     * caller runs on.
     */
    override suspend fun getResult(): Result<ReferralUxEntity> = withContext(Dispatchers.IO) {
        return@withContext when (val result = experimentsRepository.fetchExperimentVariant("android-referral_ux", ReferralUxEntity.Control.value)) {
            is Result.Failure -> Result.Success(ReferralUxEntity.Control)
            is Result.Success -> {
                // The comparison is exact and case-sensitive, so any other key yields Control.
                if (result.data.key == ReferralUxEntity.Variant1.value) {
                    Result.Success(ReferralUxEntity.Variant1)
                } else {
                    Result.Success(ReferralUxEntity.Control)
                }
            }
        }
    }
}
