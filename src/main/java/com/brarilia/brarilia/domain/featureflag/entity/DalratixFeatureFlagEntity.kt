/*
 * Wraps a generic flag, copying its key, enabled state and value but not its payload, and reports
 * whether the value equals the certification text.
 */
package com.brarilia.brarilia.domain.featureflag.entity

private const val CERTIFICATION = "certification"

data class DalratixFeatureFlagEntity(
    val entity: FeatureFlagEntity
) : FeatureFlagEntity(entity.key, entity.enabled, entity.value, null) {

    val isCertificationEnabled: Boolean
        get() = this.value == CERTIFICATION
}
