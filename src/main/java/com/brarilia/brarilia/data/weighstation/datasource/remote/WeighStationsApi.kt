/*
 * Retrofit declarations for the weigh-station endpoints: fetch one station, search within bounds,
 * list status updates, subscribe or unsubscribe, and post a status update. Every call suspends and
 * returns the raw Response<JsonObject>, so callers check status codes and parse bodies themselves.
 */
package com.brarilia.brarilia.data.weighstation.datasource.remote

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface WeighStationsApi {
    @GET("v4/weigh_stations/{id}")
    suspend fun get(@Path("id") id: String): Response<JsonObject>

    /**
     * Each entry in params becomes a query parameter on the request.
     */
    @GET("v4/weigh_stations/in_bounds")
    suspend fun searchInBounds(@QueryMap params: HashMap<String, Any>): Response<JsonObject>

    @GET("v4/weigh_stations/{id}/status_updates")
    suspend fun statusUpdates(@Path("id") id: String?): Response<JsonObject>

    @POST("v4/weigh_stations/{id}/subscribe")
    suspend fun subscribe(@Path("id") id: String): Response<JsonObject>

    @POST("v4/weigh_stations/{id}/unsubscribe")
    suspend fun unsubscribe(@Path("id") id: String): Response<JsonObject>

    /**
     * The params map is sent as the request body, serialized by the configured converter.
     */
    @POST("v4/weigh_stations/{id}/update_status")
    suspend fun updateStatus(@Path("id") id: String, @Body params: HashMap<String, Any>): Response<JsonObject>
}
