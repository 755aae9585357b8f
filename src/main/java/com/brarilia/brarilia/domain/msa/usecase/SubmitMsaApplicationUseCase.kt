/*
 * Submits an application by passing the application id and fleet id to
 * MsaRepository.submitApplication; any model in ApplicationParams is not sent, and the Result is
 * returned as is.
 */
package com.brarilia.brarilia.domain.msa.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.msa.repository.MsaRepository

class SubmitMsaApplicationUseCase(
    private val msaRepository: MsaRepository
) : ComplexUseCase<ApplicationParams, Boolean?> {
    override suspend fun getResult(params: ApplicationParams): Result<Boolean?> =
        msaRepository.submitApplication(params.applicationId, params.fleetId)
}
