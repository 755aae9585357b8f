/*
 * A latitude and longitude pair sent as the current location in a fuel recommendation request.
 */
package com.brarilia.brarilia.data.fuelrecommendation

data class CurrentLocationRequest(
    val latitude: Double,
    val longitude: Double,
)
