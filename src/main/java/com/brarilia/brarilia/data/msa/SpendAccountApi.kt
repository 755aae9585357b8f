package com.brarilia.brarilia.data.msa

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
 * Api calls for the Spend Account.
 */
interface SpendAccountApi {

    /**
     * Get All MSA applications
     */
    @GET("v2/card_applications")
    suspend fun getMsaApplications(
        @Query(value = "fleet_id")
        fleetId: Int?
    ): Response<JsonObject>

    /**
     * Get an existing application.
     */
    @GET("v2/card_applications/{applicationId}/card_application_params")
    suspend fun getMsaApplication(
        @Path(value = "applicationId")
        applicationId: Int?,
        @Query(value = "fleet_id")
        fleetId: Int?
    ): Response<JsonObject>

    /**
     * Create a new application.
     */
    @POST("v2/card_applications")
    suspend fun createApplication(
        @Query(value = "fleet_id")
        fleetId: Int?,
        @Body
        applicationIntent: ApplicationIntent = ApplicationIntent()
    ): Response<JsonObject>

    /**
     * Update an existing application.
     */
    @POST("v2/card_applications/{applicationId}/card_application_params")
    suspend fun updateApplication(
        @Path(value = "applicationId")
        applicationId: Int?,
        @Query(value = "fleet_id")
        fleetId: Int?,
        @Body
        applicationModel: MsaApplicationModel
    ): Response<JsonObject>

    /**
     * ID complete last 4 ssn check
     */
    @POST("v1/id_complete_checks")
    suspend fun ss4IdCheck(
        @Body
        model: Ssn4IdentificationCheckModel
    ): Response<JsonObject?>

    /**
     * Complete application
     */
    @POST("v2/card_applications/{applicationId}/submit")
    suspend fun submitApplication(
        @Path(value = "applicationId")
        applicationId: Int?,
        @Query(value = "fleet_id")
        fleetId: Int?
    ): Response<JsonObject>
}
