/*
 * Decides whether partial sign-up is available by fetching the onboarding cohort and checking the
 * session for a stored user; the answer is always wrapped in Success.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.entity.OnBoardingVariantEntity
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetPartialSignUpAvailabilityUseCase(
    private val sessionRepository: SessionRepository,
    private val experimentsRepository: ExperimentsRepository
): SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        // The cast requires fetchOnBoardingCohort to return Success; a Failure result throws
        // ClassCastException at this line instead of producing a Result.
        val onBoardingCohortResult = ExperimentInteractions.fetchOnBoardingCohort(sessionRepository, experimentsRepository) as Result.Success

        // Partial sign-up only applies to the payment-with-selector cohort when no user is stored yet
        return Result.Success(
            onBoardingCohortResult.data == OnBoardingVariantEntity.PaymentWithSelector
                    && sessionRepository.getUser() is Result.Failure
        )
    }
}
