/*
 * Pairs a feature flag's key and shown value with the entity they came from.
 */
package com.brarilia.brarilia.admintools.viewmodel.model

import com.brarilia.brarilia.domain.featureflag.entity.FeatureFlagEntity

data class FeatureFlagUiModel(
    val name: String,
    val variantName: String,
    val entity: FeatureFlagEntity
)
