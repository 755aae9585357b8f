/*
 * Bundles a search box's north-east and south-west corners with a device identifier.
 */
package com.brarilia.brarilia.domain.onboarding.repository

import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

data class SearchParams(
    val northEast: PointEntity,
    val southWest: PointEntity,
    val amplitudeDeviceId: String,
)
