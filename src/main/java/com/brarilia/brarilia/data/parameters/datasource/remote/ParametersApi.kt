package com.brarilia.brarilia.data.parameters.datasource.remote

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Definition for a list of the endpoints of the parameters-API.
 */
interface ParametersApi {
    @GET("v1/parameters")
    suspend fun get(): Response<JsonObject>

    /**
     * Requested only when a user token is present; the flag is sent as the
     * referral_experiment_inviter query value.
     */
    @GET("v1/driver_parameters")
    suspend fun getRegisteredUser(@Query("referral_experiment_inviter") referralExperimentInviter: Boolean): Response<JsonObject>
}
