/*
 * Retrofit declaration of the GET that fetches a JWT, with the email sent as the "email" query
 * parameter.
 */
package com.brarilia.brarilia.data.zendesk

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface UserAuthenticationForZendeskApi {
    @GET("/api/v6/zendesk/jwt")
    suspend fun getJwt(@Query("email") email: String): Response<JsonObject>
}
