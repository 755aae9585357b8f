/*
 * Retrofit declaration of the tooltips endpoint, returning the raw JSON object response.
 */
package com.brarilia.brarilia.data.tooltips.datasource.remote

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET

interface TooltipsApi {
    @GET("v1/tooltips")
    suspend fun getTooltips(): Response<JsonObject>
}
