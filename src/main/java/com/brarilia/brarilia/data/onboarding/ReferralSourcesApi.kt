/*
 * Retrofit endpoint for referral sources, returning the raw JSON Response without parsing.
 */
package com.brarilia.brarilia.data.onboarding

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET

internal interface ReferralSourcesApi {
    @GET("v1/referral_sources")
    suspend fun getReferralSources(): Response<JsonObject>
}
