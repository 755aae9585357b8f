/*
 * Decides whether to show the payment selector. It first needs a user from the session repository,
 * then asks the shared ExperimentInteractions helper for the onboarding cohort. It answers true
 * only for the progressive signup variant.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.entity.OnBoardingVariantEntity
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetPaymentSelectorAvailabilityUseCase(
  private val sessionRepository: SessionRepository,
  private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<Boolean> {
  override suspend fun getResult(): Result<Boolean> {
    val user = sessionRepository.getUser()
    return when (user) {
      is Result.Success -> {
        // The cohort is only fetched once a user is available
        val cohort = ExperimentInteractions.fetchOnBoardingCohort(
          sessionRepository,
          experimentsRepository
        )
        // Any other cohort value gives false, not a failure.
        val shouldShow = cohort.data is OnBoardingVariantEntity.ProgressiveSignUp
        Result.Success(shouldShow)
      }

      is Result.Failure -> user
    }
  }
}
