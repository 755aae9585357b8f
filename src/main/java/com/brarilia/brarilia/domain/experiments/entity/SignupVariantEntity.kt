package com.brarilia.brarilia.domain.experiments.entity

/**
 * Defines the variants for the signup flow experiment
 *
 * Control: partial-sign-up
 * Single Page Form: single-page-form-sign-up
 */
sealed class SignupVariantEntity(val value: String) {
    /**
     * Single page signup form.
     */
    data object SinglePageForm : SignupVariantEntity("single-page-form-sign-up")

    /**
     * Partial signup.
     */
    data object Control : SignupVariantEntity("partial-sign-up")
}
