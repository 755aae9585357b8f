/*
 * Finds the spend card application for a fleet: it lists the fleet's applications from
 * MsaRepository and keeps the first one flagged isSpendCardApplication.
 */
package com.brarilia.brarilia.domain.msa.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.msa.model.CardApplication
import com.brarilia.brarilia.domain.msa.repository.MsaRepository

class GetMsaApplicationUseCase(
    private val msaRepository: MsaRepository
) : ComplexUseCase<Int?, CardApplication?> {

    override suspend fun getResult(params: Int?): Result<CardApplication?> {
        // A failure passes through unchanged; a success with no matching application yields
        // Success(null).
        return when (val result = msaRepository.getMsaApplications(params)) {
            is Result.Failure -> result
            is Result.Success -> Result.Success(result.data.find { it.isSpendCardApplication })
        }
    }
}
