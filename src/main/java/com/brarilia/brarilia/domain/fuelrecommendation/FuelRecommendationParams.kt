package com.brarilia.brarilia.domain.fuelrecommendation

import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

/**
 * Represents the parameters required to fetch fuel recommendations for a specific location and polyline.
 *
 * @property category The category of the fuel recommendation.
 * @property currentLocation The current known location (position).
 * @property polyline The encoded polyline string representing a route.
 */
data class FuelRecommendationParams(
    val category: String,
    val currentLocation: PointEntity,
    val polyline: String
)
