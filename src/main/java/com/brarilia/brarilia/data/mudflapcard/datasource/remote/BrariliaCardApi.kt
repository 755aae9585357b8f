/*
 * Declares the Retrofit endpoints for card records under v1/cards. POST creates one, PUT replaces
 * fields of the card whose id fills the path, and GET lists them; each returns the raw Response
 * with a JsonObject body.
 */
package com.brarilia.brarilia.data.mudflapcard.datasource.remote

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface BrariliaCardApi {

    @POST("v1/cards")
    suspend fun save(
        @Header("Authorization") authorization: String,
        @Body params: HashMap<String, Any>
    ): Response<JsonObject>

    @PUT("v1/cards/{id}")
    suspend fun update(
        @Header("Authorization") authorization: String,
        @Path(value = "id") id: String,
        @Body params: HashMap<String, Any>
    ): Response<JsonObject>

    @GET("v1/cards")
    suspend fun get(@Header("Authorization") authorization: String): Response<JsonObject>
}
