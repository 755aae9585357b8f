/*
 * Returns the onboarding variant either freshly from the remote experiment cohort or from the
 * value held by the session repository, chosen by the DataSourceType argument.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.experiments.entity.OnBoardingVariantEntity
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetOnBoardingVariantUseCase(
    private val sessionRepository: SessionRepository,
    private val experimentsRepository: ExperimentsRepository
): ComplexUseCase<DataSourceType, OnBoardingVariantEntity> {

    override suspend fun getResult(params: DataSourceType): Result<OnBoardingVariantEntity> {
        // Every DataSourceType other than Remote reads the session's stored variant; the remote
        // path goes through ExperimentInteractions.fetchOnBoardingCohort.
        return if (params is DataSourceType.Remote) {
            ExperimentInteractions.fetchOnBoardingCohort(sessionRepository, experimentsRepository)
        } else {
            sessionRepository.getOnboardingExperimentVariant()
        }
    }
}
