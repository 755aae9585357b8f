/*
 * Retrofit endpoint that returns Android-scoped announcements as a raw JSON Response for a mapper
 * to parse.
 */
package com.brarilia.brarilia.data.announcements.datasource.remote

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET

interface AnnouncementsApi {

    @GET("v1/announcements?scope=android")
    suspend fun getAll(): Response<JsonObject>
}
