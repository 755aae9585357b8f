/*
 * Gives the default onboarding cohort and current experiment stage as constants shared from one
 * object.
 */
package com.brarilia.brarilia.domain.onboarding

import com.brarilia.brarilia.domain.onboarding.entity.ExperimentEntity
import com.brarilia.brarilia.domain.onboarding.entity.OnboardingExperimentStage

object OnboardingConstants {
    val DEFAULT_ONBOARDING_COHORT = ExperimentEntity.ONBOARDING_WITH_SIGNUP
    val CURRENT_STAGE: OnboardingExperimentStage = OnboardingExperimentStage.Seventh
}
