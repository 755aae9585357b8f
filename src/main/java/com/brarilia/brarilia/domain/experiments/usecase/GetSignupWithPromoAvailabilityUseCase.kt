/*
 * Reports whether sign-up needs a promo, read from the onboarding cohort that the shared helper
 * fetches. Unlike the payment selector check, it does not load the user first. It always returns
 * success.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetSignupWithPromoAvailabilityUseCase(
  private val sessionRepository: SessionRepository,
  private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<Boolean> {
  override suspend fun getResult(): Result<Boolean> {
    val result = ExperimentInteractions.fetchOnBoardingCohort(
      sessionRepository,
      experimentsRepository
    )
    return Result.Success(result.data.requiresPromo())
  }
}
