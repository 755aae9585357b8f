/*
 * Holds one referral source option, and both fields default to null.
 */
package com.brarilia.brarilia.domain.onboarding.entity

data class ReferralSourcesEntity(
    val id: Int? = null,
    val name: String? = null
)
