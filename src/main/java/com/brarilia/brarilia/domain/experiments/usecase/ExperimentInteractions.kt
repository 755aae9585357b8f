/*
 * Works out which onboarding variant to show, and every path returns a success. If getUser returns
 * anything but a failure, the default variant is used. Otherwise a variant already stored in the
 * session is used, or one is fetched from the experiments repository, mapped and written back to
 * the session. The nested mapper turns the fetched variant's key into a known entity. The object
 * holds no state: callers pass both repositories on each call.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.experiments.ExperimentSettings
import com.brarilia.brarilia.domain.experiments.entity.ExperimentVariant
import com.brarilia.brarilia.domain.experiments.entity.OnBoardingVariantEntity
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

object ExperimentInteractions {
    suspend fun fetchOnBoardingCohort(
        sessionRepository: SessionRepository,
        experimentsRepository: ExperimentsRepository
    ): Result.Success<OnBoardingVariantEntity> {

        // Only a failed getUser lets the experiment run; any other result returns the default
        // without reading either repository's variant.
        if (sessionRepository.getUser() !is Result.Failure) {
            return Result.Success(ExperimentSettings.DEFAULT_ON_BOARDING_VARIANT)
        }
        return when (val cohort = sessionRepository.getOnboardingExperimentVariant()) {
            is Result.Success -> Result.Success(cohort.data)
            else ->
                when (val cohortFetched = experimentsRepository.fetchExperimentVariant(
                        experimentKey = "progressive-onboarding-dec-2021",
                        fallbackKey = ExperimentSettings.DEFAULT_ON_BOARDING_VARIANT.key
                    )
                ) {
                    is Result.Success -> {
                        val entityToReturn = VariantEntityToOnBoardingExperiment.mapFrom(
                            cohortFetched.data
                        )
                        // Stores the mapped entity so that later calls take the session branch and
                        // skip the remote fetch.
                        sessionRepository.setOnboardingExperimentVariant(
                            entityToReturn
                        )
                        Result.Success(entityToReturn)
                    }
                    else -> Result.Success(ExperimentSettings.DEFAULT_ON_BOARDING_VARIANT)
                }
        }
    }

    object VariantEntityToOnBoardingExperiment : Mapper<ExperimentVariant, OnBoardingVariantEntity> {
        override fun mapFrom(obj: ExperimentVariant): OnBoardingVariantEntity {
            // A key that matches neither PaymentWithSelector nor ProgressiveSignUp maps to the
            // default variant, so unknown remote keys become the default.
            return when (obj.key) {
                OnBoardingVariantEntity.PaymentWithSelector.key -> {
                    OnBoardingVariantEntity.PaymentWithSelector
                }
                OnBoardingVariantEntity.ProgressiveSignUp.key -> {
                    OnBoardingVariantEntity.ProgressiveSignUp
                }
                else -> ExperimentSettings.DEFAULT_ON_BOARDING_VARIANT
            }
        }
    }

}
