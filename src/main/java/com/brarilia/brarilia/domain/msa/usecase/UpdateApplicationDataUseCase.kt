/*
 * Saves application data by forwarding all three ApplicationParams fields to
 * MsaRepository.updateApplication; the model may be null since it defaults to null in the params,
 * and the Result returns unchanged.
 */
package com.brarilia.brarilia.domain.msa.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.msa.repository.MsaRepository

class UpdateApplicationDataUseCase(
    private val msaRepository: MsaRepository
) : ComplexUseCase<ApplicationParams, Boolean?> {
    override suspend fun getResult(params: ApplicationParams): Result<Boolean?> = msaRepository.updateApplication(
        params.applicationId,
        params.fleetId,
        params.applicationModel,
    )
}
