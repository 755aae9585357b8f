/*
 * Retrofit endpoints for truck stop previews and savings testimonials, returning raw JSON
 * Responses that callers must check.
 */
package com.brarilia.brarilia.data.onboarding

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap
import java.util.HashMap

internal interface TruckStopPreviewApi {
    @GET("v4/truck_stop_previews/in_bounds")
    suspend fun getTruckStopsPreview(
        @QueryMap params: HashMap<String, Any?>
    ): Response<JsonObject>

    @GET("v4/savings_testimonials")
    suspend fun getSavingsTestimonials(): Response<JsonObject>
}
