/*
 * Holds a guest user's record. Only id and uid are required; every other field, including the
 * onboarding experiment, may be null.
 */
package com.brarilia.brarilia.domain.account.entity

import com.brarilia.brarilia.domain.onboarding.entity.ExperimentEntity

data class GuestUserEntity(
    val id: String,
    val uid: String,
    val onboardingType: ExperimentEntity?,
    val email: String?,
    val phone: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val statId: String?,
    val inputtedInfoAt: String?,
    val driverType: String?,
    val experimentId: String?,
)
