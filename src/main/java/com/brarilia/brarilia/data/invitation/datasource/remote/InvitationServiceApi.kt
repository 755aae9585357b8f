/*
 * Declares the Retrofit endpoints for listing, creating and resending invitations under
 * v1/driver_invitations. Each returns the raw Response<JsonObject>, so a non-2xx status comes back
 * as a value rather than an exception and is handled by the callers' mappers.
 */
package com.brarilia.brarilia.data.invitation.datasource.remote

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface InvitationServiceApi {

    @GET("v1/driver_invitations")
    suspend fun getInvitations(): Response<JsonObject>

    @POST("v1/driver_invitations")
    suspend fun save(@Body params: HashMap<String, Any>): Response<JsonObject>

    @PATCH("v1/driver_invitations/{id}/resend")
    suspend fun resend(@Path("id") id: String): Response<JsonObject>
}
