package com.brarilia.brarilia.domain.experiments.entity

/**
 * Defines the onboarding magic moment experiment.
 *
 * Control: onboarding-magic-moment-default
 * List: onboarding-magic-moment-list
 */
sealed class OnboardingMagicMomentEntity(val value: String) {
    /**
     * List variant.
     */
    data object List : OnboardingMagicMomentEntity("onboarding-magic-moment-list")

    /**
     * Default control.
     */
    data object Control : OnboardingMagicMomentEntity("onboarding-magic-moment-default")
}
