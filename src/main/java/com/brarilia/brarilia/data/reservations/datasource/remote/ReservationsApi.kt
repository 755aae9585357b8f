/*
 * Declares the suspend Retrofit calls for reservation creation, cancellation and lookup. Each call
 * returns the raw Response so callers can map the status and JSON body themselves.
 */
package com.brarilia.brarilia.data.reservations.datasource.remote

import com.google.gson.JsonObject
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ReservationsApi {

    /**
     * Creation shares the v2/reservations path with getAllBrariliaPay; only the HTTP method
     * differs.
     */
    @POST("v2/reservations")
    suspend fun createRegisteredUser(
        @Body params: HashMap<String, Any>
    ): Response<JsonObject>

    /**
     * The reservation id fills the path, and a request body is optional.
     */
    @POST("v2/reservations/{id}/cancel")
    suspend fun cancelRegisteredUser(
        @Path("id") id: String,
        @Body params: HashMap<String, Any>? = null
    ): Response<JsonObject>

    /**
     * The uid travels as a request header rather than in the path or query.
     */
    @GET("v1/guest_reservations")
    suspend fun getGuest(
        @Header("uid") uid: String
    ): Response<JsonObject>

    @GET("v2/reservations")
    suspend fun getAllBrariliaPay(): Response<JsonObject>

    /**
     * Fetches a single reservation under v2/reservations by its id.
     */
    @GET("v2/reservations/{id}")
    suspend fun getDriver(
        @Path("id") id: String
    ): Response<JsonObject>
}
