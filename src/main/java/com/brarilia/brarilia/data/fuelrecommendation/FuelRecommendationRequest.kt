/*
 * Request body posted to the points-of-interest endpoint by FuelRecommendationApi.
 */
package com.brarilia.brarilia.data.fuelrecommendation

data class FuelRecommendationRequest(
    val category: String,
    val currentLocation: CurrentLocationRequest,
    val polyline: String
)
