/*
 * Onboarding variants with flags derived from the subtype: both variants require promo and
 * sign-up, and only ProgressiveSignUp has partial sign-up. A new subtype gets false from all three
 * flags until it is added to them.
 */
package com.brarilia.brarilia.domain.experiments.entity

sealed class OnBoardingVariantEntity(val key: String) {
    fun hasPartialSignUp(): Boolean = this is ProgressiveSignUp

    fun requiresPromo(): Boolean =
        this is PaymentWithSelector || this is ProgressiveSignUp

    fun requiresSignup(): Boolean =
        this is PaymentWithSelector || this is ProgressiveSignUp

    data object ProgressiveSignUp : OnBoardingVariantEntity("progressive_sign_up")

    data object PaymentWithSelector : OnBoardingVariantEntity("payment_with_selector")
}
