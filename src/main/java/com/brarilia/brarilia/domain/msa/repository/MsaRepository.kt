/*
 * Declares the suspend operations the msa use cases call for card applications: creating, listing,
 * reading, updating and submitting them by application and fleet id, plus an ssn4 identification
 * check, each returning a Result.
 */
package com.brarilia.brarilia.domain.msa.repository

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.msa.model.CardApplication
import com.brarilia.brarilia.domain.msa.model.MsaApplicationModel
import com.brarilia.brarilia.domain.msa.model.Ssn4IdentificationCheckModel

interface MsaRepository {
    suspend fun createApplication(fleetId: Int?): Result<CardApplication>
    suspend fun getMsaApplications(fleetId: Int?): Result<List<CardApplication>>
    /**
     * Even a successful Result may hold a null model.
     */
    suspend fun getMsaApplication(applicationId: Int?, fleetId: Int?): Result<MsaApplicationModel?>
    suspend fun updateApplication(
        applicationId: Int?,
        fleetId: Int?,
        applicationModel: MsaApplicationModel?,
    ): Result<Boolean?>
    suspend fun submitApplication(applicationId: Int?, fleetId: Int?): Result<Boolean?>
    suspend fun ss4IdCheck(model: Ssn4IdentificationCheckModel): Result<String?>
}
