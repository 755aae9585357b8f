/*
 * Declares the Retrofit endpoints for the two-factor flow. The first reads the account's auth
 * requirements, the second starts a challenge, and the third verifies that challenge by its id.
 * Each is a suspend call that returns the raw JSON response, so mappers parse it later.
 */
package com.brarilia.brarilia.data.twofaverification.datasource.remote

import com.google.gson.JsonObject
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TwoFaApi {

    @GET("v1/user/auth_requirements")
    suspend fun getAuthRequirements(): Response<JsonObject>

    @POST("v1/user/auth/challenges/two_factor")
    suspend fun initiateTwoFaVerification(
        @Body params: HashMap<String, Any>
    ): Response<JsonObject>

    /**
     * The challenge id fills the path segment, and the map is sent as the JSON body.
     */
    @POST("v1/user/auth/challenges/two_factor/{auth_challenge_id}/verify")
    suspend fun verifyTwoFaVerification(
        @Path("auth_challenge_id") authChallengeId: String,
        @Body params: HashMap<String, Any>
    ): Response<JsonObject>

}
