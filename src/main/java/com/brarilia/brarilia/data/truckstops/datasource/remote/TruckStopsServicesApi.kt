/*
 * Retrofit endpoints for truck stop data. Each one returns the raw JSON object response for a
 * mapper to unpack, and every query map is sent as URL query parameters.
 */
package com.brarilia.brarilia.data.truckstops.datasource.remote

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface TruckStopsServicesApi {
    /**
     * Retrofit URL-encodes the id before placing it into the path.
     */
    @GET("v2/truck_stops/{id}")
    suspend fun getTruckStopById(@Path("id") id: String): Response<JsonObject>

    @GET("v2/brarilia_stops")
    suspend fun getAllBrariliaStops(): Response<JsonObject>

    @GET("v2/truck_stops/recommended")
    suspend fun getRecommended(@QueryMap params: Map<String, String>): Response<JsonObject>

    /**
     * Calls the same endpoint as above, but also sends the given value as the Authorization
     * header.
     */
    @GET("v2/truck_stops/recommended")
    suspend fun getRecommended(
        @Header("Authorization") authorization: String,
        @QueryMap params: Map<String, String>
    ): Response<JsonObject>

    @GET("v2/truck_stops?")
    suspend fun getTruckStopsByRoute(@QueryMap params: Map<String, String>): Response<JsonObject>
    
    @GET("v2/truck_stops/location")
    suspend fun getTruckStopsByLocation(@QueryMap params: Map<String, String?>): Response<JsonObject>
    
    @GET("v2/truck_stops/only_updated")
    suspend fun getUpdatedTruckStops(@QueryMap params: Map<String, String?>): Response<JsonObject>
}
