/*
 * Maps the sign-up experiment to either SinglePageForm or Control. It does not switch dispatchers,
 * so the repository call runs in the caller's coroutine context. Repository failures become a
 * successful Control instead of an error.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.entity.ReferralSourcesVariantEntity
import com.brarilia.brarilia.domain.experiments.entity.SignupVariantEntity
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

class GetSignupVariantUseCase(
    private val experimentsRepository: ExperimentsRepository,
) : SimpleUseCase<SignupVariantEntity> {
    override suspend fun getResult(): Result<SignupVariantEntity> {
        return when (val result = experimentsRepository.fetchExperimentVariant("android-sign-up-variant", ReferralSourcesVariantEntity.Control.value)) {
            is Result.Failure -> Result.Success(SignupVariantEntity.Control)
            is Result.Success -> {
                // Only a key exactly equal to SinglePageForm.value picks the single-page form. Any
                // other key, matching or not, falls through to Control.
                if (result.data.key == SignupVariantEntity.SinglePageForm.value) {
                    Result.Success(SignupVariantEntity.SinglePageForm)
                } else {
                    Result.Success(SignupVariantEntity.Control)
                }
            }
        }
    }
}
