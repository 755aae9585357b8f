/*
 * Declares the Retrofit POST endpoints for suggestions. Only the driver call carries an
 * Authorization header, and both calls return the raw Response for the mappers to read.
 */
package com.brarilia.brarilia.data.suggestions.datasource.remote

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SuggestionsAPI {
    @POST("v1/driver_suggestions")
    suspend fun createForDriver(
        @Header("Authorization") authorization: String,
        @Body params: HashMap<String, Any>
    ): Response<JsonObject>

    @POST("v1/guest_suggestions")
    suspend fun createForGuest(
        @Body params: HashMap<String, Any>
    ): Response<JsonObject>
}
