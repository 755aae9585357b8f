/*
 * Retrofit interface for the card application and identity check endpoints; each method returns
 * the raw Response<JsonObject>, leaving status and body for the caller to turn into a typed
 * result. Applications are addressed by a path id and scoped by a fleet_id query.
 */
package com.brarilia.brarilia.data.msa.remote

import com.google.gson.JsonObject
import com.brarilia.brarilia.domain.msa.model.ApplicationIntent
import com.brarilia.brarilia.domain.msa.model.MsaApplicationModel
import com.brarilia.brarilia.domain.msa.model.Ssn4IdentificationCheckModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Stops Kotlin emitting wildcard generic types into these signatures, which Retrofit reads by
 * reflection.
 */
@JvmSuppressWildcards
interface SpendAccountApi {
    @GET("v2/card_applications")
    suspend fun getMsaApplications(
        @Query("fleet_id") fleetId: Int?
    ): Response<JsonObject>

    /**
     * Same path as updateApplication, read here with GET. Retrofit rejects a null path value,
     * while a null fleetId just drops the query parameter.
     */
    @GET("v2/card_applications/{applicationId}/card_application_params")
    suspend fun getMsaApplication(
        @Path("applicationId") applicationId: Int?,
        @Query("fleet_id") fleetId: Int?
    ): Response<JsonObject>

    @POST("v2/card_applications/{applicationId}/submit")
    suspend fun submitApplication(
        @Path("applicationId") applicationId: Int?,
        @Query("fleet_id") fleetId: Int?
    ): Response<JsonObject>

    @POST("v2/card_applications/{applicationId}/card_application_params")
    suspend fun updateApplication(
        @Path("applicationId") applicationId: Int?,
        @Query("fleet_id") fleetId: Int?,
        @Body applicationModel: MsaApplicationModel?
    ): Response<JsonObject>

    /**
     * Callers that leave out the body send a default-constructed ApplicationIntent.
     */
    @POST("v2/card_applications")
    suspend fun createApplication(
        @Query("fleet_id") fleetId: Int?,
        @Body applicationIntent: ApplicationIntent = ApplicationIntent()
    ): Response<JsonObject>

    @POST("v1/id_complete_checks")
    suspend fun ssn4IdCheck(@Body model: Ssn4IdentificationCheckModel): Response<JsonObject>
}
