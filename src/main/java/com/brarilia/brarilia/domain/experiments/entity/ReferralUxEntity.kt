package com.brarilia.brarilia.domain.experiments.entity

/**
 * Represents the referral UX variant assignment for an experiment
 */
sealed class ReferralUxEntity(val value: String) {
    /**
     * toString gives the object name; use value for the variant string.
     */
    data object Control : ReferralUxEntity("control")
    data object Variant1 : ReferralUxEntity("variant1")
}
