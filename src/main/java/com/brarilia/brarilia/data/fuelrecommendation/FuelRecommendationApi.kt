/*
 * Retrofit endpoint that posts a fuel recommendation request as the body and returns the raw JSON
 * response unparsed, for the caller to check and map.
 */
package com.brarilia.brarilia.data.fuelrecommendation

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface FuelRecommendationApi {
    @POST("v1/navigation/points_of_interest")
    suspend fun getFuelRecommendations(
        @Body request: FuelRecommendationRequest
    ): Response<JsonObject>
}
