/*
 * The two navigation onboarding variants, control and nav, each with a string value.
 */
package com.brarilia.brarilia.domain.experiments.entity

sealed class NavOnboardingEntity(val value: String) {
    data object Control : NavOnboardingEntity("onboarding-default")
    data object Nav : NavOnboardingEntity("onboarding-nav")
}
