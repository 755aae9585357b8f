/*
 * Implements MsaRepository by forwarding each call straight to the injected MsaRemoteDataSource,
 * with no caching, retry or mapping of its own, so every Result comes from the data source
 * unchanged. Nullable ids and models are passed through as given.
 */
package com.brarilia.brarilia.data.msa

import com.brarilia.brarilia.data.msa.remote.MsaRemoteDataSource
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.msa.model.CardApplication
import com.brarilia.brarilia.domain.msa.model.MsaApplicationModel
import com.brarilia.brarilia.domain.msa.model.Ssn4IdentificationCheckModel
import com.brarilia.brarilia.domain.msa.repository.MsaRepository

class DefaultMsaRepository(
    private val remoteDataSource: MsaRemoteDataSource
) : MsaRepository {
    override suspend fun getMsaApplications(fleetId: Int?): Result<List<CardApplication>> =
        remoteDataSource.getMsaApplications(fleetId)

    override suspend fun createApplication(fleetId: Int?): Result<CardApplication> =
        remoteDataSource.createApplication(fleetId)

    /**
     * The return type is inferred from the data source call, Result<Boolean>, so changing the data
     * source signature changes this override's type too.
     */
    override suspend fun submitApplication(applicationId: Int?, fleetId: Int?) =
        remoteDataSource.submitApplication(applicationId, fleetId)

    override suspend fun updateApplication(
        applicationId: Int?,
        fleetId: Int?,
        applicationModel: MsaApplicationModel?
    ) = remoteDataSource.updateApplication(applicationId, fleetId, applicationModel)

    override suspend fun getMsaApplication(applicationId: Int?, fleetId: Int?) =
        remoteDataSource.getMsaApplication(applicationId, fleetId)

    override suspend fun ss4IdCheck(model: Ssn4IdentificationCheckModel) = remoteDataSource.ssn4IdCheck(model)
}
