/*
 * Holds a guest's id with optional experiment data, both experiment fields defaulting to null.
 */
package com.brarilia.brarilia.account.model

import com.brarilia.brarilia.domain.onboarding.entity.ExperimentEntity

data class GuestUIModel(
    val id: String,
    val experiment: ExperimentEntity?= null,
    val experimentId: String?= null,
)
