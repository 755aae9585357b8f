package com.brarilia.brarilia.domain.experiments.entity

/**
 * Defines the variants for the referral sources experiment
 *
 * Control: hide-referral-sources - referral sources hidden
 * Show Referral Sources: show-referral-sources - referral sources visible
 */
sealed class ReferralSourcesVariantEntity(val value: String) {
    /**
     * Referral sources visible.
     */
    data object ShowReferralSources : ReferralSourcesVariantEntity("show-referral-sources")

    /**
     * Referral sources hidden.
     */
    data object Control : ReferralSourcesVariantEntity("hide-referral-sources")
}
