/*
 * Declares the Retrofit endpoints for place autocomplete, place details and directions. Each is a
 * suspend GET that returns the JSON body wrapped in Response, so callers can still see the HTTP
 * status. Paths are relative to the Retrofit base URL.
 */
package com.brarilia.brarilia.data.geoservices.datasource.remote

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface GoogleServicesApi {
    /**
     * Retrofit leaves a null key out of the query string.
     */
    @GET("place/autocomplete/json")
    suspend fun placeAutoComplete(
        @Query("input") input: String,
        @Query("types") types: String,
        @Query("components") components: String,
        @Query("key") key: String?
    ): Response<JsonObject>

    @GET("place/details/json")
    suspend fun getPlaceDetails(
        @Query("place_id") placeId: String,
        @Query("key") key: String?): Response<JsonObject>

    @GET("directions/json")
    suspend fun getDirections(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("key") key: String?): Response<JsonObject>
}
