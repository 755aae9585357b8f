/*
 * Builds a Retrofit implementation of a service interface over an OkHttp client with fixed
 * timeouts, caller-supplied interceptors, optional full-body logging and snake_case JSON
 * conversion.
 */
package com.brarilia.brarilia.data.networking

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitServiceBuilder {
    /**
     * Each call creates a new OkHttpClient and Retrofit instance, so nothing is shared between
     * returned services; a null interceptors array adds none.
     */
    fun <T: Any> build(
        url: String,
        clazz: Class<T>,
        showLogs: Boolean,

        interceptors: Array<Interceptor>? = null
    ): T {
        // Creates the OkHttp client builder
        val okhttpClient = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(45, TimeUnit.SECONDS)

        // Adds interceptors
        interceptors?.forEach {
            // Interceptors run in array order.
            okhttpClient.addInterceptor(it)
        }

        // Adds logger interceptor
        if (showLogs) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            // Added after the caller's interceptors, so it logs requests as those interceptors
            // left them.
            okhttpClient.addInterceptor(loggingInterceptor)
        }

        // Retrofit tries converter factories in the order added, so NullConverterFactory is
        // consulted before Gson; Gson maps a property such as driverId to the JSON key driver_id.
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(NullConverterFactory)
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
            ))
            .client(okhttpClient.build())
            .build()
            .create(clazz)
    }
}
