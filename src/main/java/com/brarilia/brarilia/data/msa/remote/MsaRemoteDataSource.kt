/*
 * Declares the remote calls for card applications: listing and creating them per fleet, reading,
 * updating and submitting one by application and fleet id, plus an identity check. Every call
 * suspends and wraps its outcome in a Result.
 */
package com.brarilia.brarilia.data.msa.remote

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.msa.model.CardApplication
import com.brarilia.brarilia.domain.msa.model.MsaApplicationModel
import com.brarilia.brarilia.domain.msa.model.Ssn4IdentificationCheckModel

interface MsaRemoteDataSource {
    suspend fun getMsaApplications(fleetId: Int?): Result<List<CardApplication>>
    suspend fun createApplication(fleetId: Int?): Result<CardApplication>
    /**
     * Submit and update report only a Boolean outcome, not the changed application.
     */
    suspend fun submitApplication(applicationId: Int?, fleetId: Int?): Result<Boolean>
    suspend fun updateApplication(
        applicationId: Int?, fleetId: Int?, applicationModel: MsaApplicationModel?
    ): Result<Boolean>

    suspend fun getMsaApplication(applicationId: Int?, fleetId: Int?): Result<MsaApplicationModel>
    suspend fun ssn4IdCheck(model: Ssn4IdentificationCheckModel):Result<String>
}
