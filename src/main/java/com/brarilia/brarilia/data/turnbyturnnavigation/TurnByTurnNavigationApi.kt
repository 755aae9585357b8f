/*
 * Declares the Retrofit GET call for directions, which returns the raw JSON body wrapped in a
 * Response. The data source passes only locations and avoid, so mode stays truck and lang is taken
 * from the device locale.
 */
package com.brarilia.brarilia.data.turnbyturnnavigation

import android.os.LocaleList
import androidx.core.os.LocaleListCompat
import com.google.gson.JsonObject
import java.util.Locale
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface TurnByTurnNavigationApi {
    /**
     * The lang default is evaluated on each call. A first locale of fr-FR gives en, es-MX gives
     * es, and a null first locale falls back to Locale.US, giving en.
     */
    @GET("/api/v1/navigation/directions")
    suspend fun getTurnByTurnDirections(
        @Query("locations") locations: String,
        @Query("avoid") avoid: String?,
        @Query("mode") mode: String = "truck",
        // Device language if Spanish or English, otherwise English
        @Query("lang") lang: String = when (
            val language = (LocaleListCompat.wrap(LocaleList.getDefault()).get(0) ?: Locale.US).language
        ) {
            "es", "en" -> language
            else -> "en"
        }
    ): Response<JsonObject>
}
