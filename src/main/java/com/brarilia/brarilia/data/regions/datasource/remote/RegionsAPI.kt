/*
 * Retrofit endpoint that fetches all regions as a raw JSON object inside the HTTP response.
 */
package com.brarilia.brarilia.data.regions.datasource.remote

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET

internal interface RegionsAPI {
    @GET("v1/regions")
    suspend fun getAll(): Response<JsonObject>
}
