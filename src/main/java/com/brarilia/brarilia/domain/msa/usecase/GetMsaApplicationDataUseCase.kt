/*
 * Loads one application's details by forwarding the application id and fleet id from
 * ApplicationParams to MsaRepository.getMsaApplication; the model field of the params is ignored,
 * and a successful Result may hold null.
 */
package com.brarilia.brarilia.domain.msa.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.msa.model.MsaApplicationModel
import com.brarilia.brarilia.domain.msa.repository.MsaRepository

class GetMsaApplicationDataUseCase(
    private val msaRepository: MsaRepository
) : ComplexUseCase<ApplicationParams, MsaApplicationModel?> {
    override suspend fun getResult(params: ApplicationParams): Result<MsaApplicationModel?> {
        return msaRepository.getMsaApplication(params.applicationId, params.fleetId)
    }
}
