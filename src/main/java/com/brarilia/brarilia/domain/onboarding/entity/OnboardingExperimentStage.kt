/*
 * Each stage has a string key and its number held as text.
 */
package com.brarilia.brarilia.domain.onboarding.entity

sealed class OnboardingExperimentStage(val name: String, val number: String) {
    object Seventh : OnboardingExperimentStage("seventh_stage", "7")
}
