/*
 * Creates a card application for the given fleet id by passing it straight to
 * MsaRepository.createApplication and returning its Result unchanged, so failures come back as
 * they are.
 */
package com.brarilia.brarilia.domain.msa.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.msa.model.CardApplication
import com.brarilia.brarilia.domain.msa.repository.MsaRepository

class CreateMsaApplicationUseCase(
    private val msaRepository: MsaRepository
) : ComplexUseCase<Int?, CardApplication> {
    override suspend fun getResult(params: Int?): Result<CardApplication> = msaRepository.createApplication(params)
}
