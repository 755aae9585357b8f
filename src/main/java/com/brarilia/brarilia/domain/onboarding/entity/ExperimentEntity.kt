/*
 * Lists the onboarding experiment variants, and answers flag questions for each by checking set
 * membership.
 */
package com.brarilia.brarilia.domain.onboarding.entity

enum class ExperimentEntity {
    REGIONS,
    REGIONS_WITH_RESTRICTED_PRICE,
    REGIONS_WITH_SIGNUP,
    REGIONS_WITH_SIGNUP_AND_PROMO,
    REGIONS_WITH_SIGNUP_WITHOUT_FUEL_SAVINGS,
    INTERACTIVE,
    SIGNUP_WITH_VERIFICATION,
    SIGNUP_WITHOUT_VERIFICATION,
    ONBOARDING_WITH_SIGNUP,
    ONBOARDING_SKIPPING_SIGNUP,

    ;

    /**
     * True for every variant except INTERACTIVE, including the signup-only ones.
     */
    fun isRegion() = this != INTERACTIVE

    /**
     * False for REGIONS, REGIONS_WITH_RESTRICTED_PRICE, INTERACTIVE and
     * ONBOARDING_SKIPPING_SIGNUP.
     */
    fun requiresSignup() = this == REGIONS_WITH_SIGNUP ||
                           this == REGIONS_WITH_SIGNUP_AND_PROMO ||
                           this == REGIONS_WITH_SIGNUP_WITHOUT_FUEL_SAVINGS ||
                           this == SIGNUP_WITH_VERIFICATION ||
                           this == SIGNUP_WITHOUT_VERIFICATION ||
                           this == ONBOARDING_WITH_SIGNUP

    /**
     * Same set as requiresSignup without REGIONS_WITH_SIGNUP, so every promo variant also requires
     * signup.
     */
    fun requiresPromo() = this == REGIONS_WITH_SIGNUP_AND_PROMO ||
            this == REGIONS_WITH_SIGNUP_WITHOUT_FUEL_SAVINGS ||
            this == SIGNUP_WITHOUT_VERIFICATION ||
            this == SIGNUP_WITH_VERIFICATION ||
            this == ONBOARDING_WITH_SIGNUP

    fun showSavings() = this != REGIONS_WITH_SIGNUP_WITHOUT_FUEL_SAVINGS
}
