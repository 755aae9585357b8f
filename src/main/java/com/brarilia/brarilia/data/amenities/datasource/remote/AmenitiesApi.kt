/*
 * Declares a suspending Retrofit GET that returns the amenity filter response as raw JSON.
 */
package com.brarilia.brarilia.data.amenities.datasource.remote

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET

interface AmenitiesApi {

    @GET("v2/amenities/for_filter")
    suspend fun getForFilter(): Response<JsonObject>
}
