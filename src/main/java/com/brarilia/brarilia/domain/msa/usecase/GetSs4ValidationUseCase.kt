/*
 * Runs the ssn4 identification check by handing the model to MsaRepository.ss4IdCheck and
 * returning its Result unchanged; the success value is a nullable string whose meaning comes from
 * the repository.
 */
package com.brarilia.brarilia.domain.msa.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.msa.model.Ssn4IdentificationCheckModel
import com.brarilia.brarilia.domain.msa.repository.MsaRepository

class GetSs4ValidationUseCase(
    private val msaRepository: MsaRepository
) : ComplexUseCase<Ssn4IdentificationCheckModel, String?> {

    override suspend fun getResult(params: Ssn4IdentificationCheckModel): Result<String?> =
        msaRepository.ss4IdCheck(params)
}
