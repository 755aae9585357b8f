/*
 * Retrofit declarations for the notifications endpoints, each returning a raw JSON object wrapped
 * in a Response.
 */
package com.brarilia.brarilia.data.notifications.datasource.remote

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PATCH

interface NotificationsApi {
    @GET("v1/notifications/summary")
    suspend fun getSummary(): Response<JsonObject>

    /**
     * A PATCH with no body marks all notifications seen.
     */
    @PATCH("v1/notifications/mark_as_seen")
    suspend fun markAllSeen(): Response<JsonObject>
}
