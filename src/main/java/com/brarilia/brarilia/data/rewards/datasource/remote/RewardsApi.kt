/*
 * Declares the Retrofit endpoints for reward programs: personal discounts, memberships, a
 * program's points and redemption options, redeeming points, the user's paged rewards and monthly
 * goals. Every call is a suspend function that returns the raw Response<JsonObject>, so HTTP
 * status checks and JSON parsing are left to the mappers that read the body.
 */
package com.brarilia.brarilia.data.rewards.datasource.remote

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RewardsApi {

    @GET("v3/personal_discounts")
    suspend fun getRewardsProgramData(): Response<JsonObject>

    @GET("v1/reward_program_memberships")
    suspend fun getRewardProgramMemberships(): Response<JsonObject>

    @GET("v1/reward_programs/{id}/points")
    suspend fun getRewardPointsData(@Path("id") rewardProgramId: Int): Response<JsonObject>
    
    @GET("v1/reward_programs/{id}/redemption_options")
    suspend fun getRedemptionOptions(@Path("id") rewardProgramId: Int): Response<JsonObject>

    /**
     * The map is sent as the JSON request body; its keys are not checked here, so the caller must
     * supply whatever the endpoint expects.
     */
    @POST("v1/reward_programs/{id}/redemption")
    suspend fun redeemPoints(@Path("id") rewardProgramId: Int, @Body params: HashMap<String, Any>): Response<JsonObject>
    
    /**
     * Both values become query parameters, e.g. page 2 and perPage 20 request
     * v1/user/rewards?page=2&per_page=20.
     */
    @GET("v1/user/rewards")
    suspend fun getAllRewards(@Query("page") page: Int, @Query("per_page") perPage: Int): Response<JsonObject>

    /**
     * The driver's monthly goals ({"data": [...]}), with the access token the caller holds.
     */
    @GET("v1/user/goals")
    suspend fun getGoals(@Header("Authorization") authorization: String): Response<JsonObject>

    
}
