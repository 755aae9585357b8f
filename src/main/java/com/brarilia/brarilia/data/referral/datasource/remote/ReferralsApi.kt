/*
 * Retrofit interface that fetches the user's rewards tracker as a raw Gson JsonObject response.
 */
package com.brarilia.brarilia.data.referral.datasource.remote

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET

interface ReferralsApi {

    @GET("v1/user/rewards/tracker")
    suspend fun getTracker(): Response<JsonObject>

}
