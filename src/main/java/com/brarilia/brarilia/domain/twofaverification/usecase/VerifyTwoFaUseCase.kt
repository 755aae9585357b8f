/*
 * Checks a two-factor code by handing the params to the repository and returning its Boolean
 * result unchanged, without switching dispatcher.
 */
package com.brarilia.brarilia.domain.twofaverification.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.twofaverification.TwoFaVerificationParams
import com.brarilia.brarilia.domain.twofaverification.repository.TwoFaRepository

class VerifyTwoFaUseCase(
    private val twoFaRepository: TwoFaRepository
) : ComplexUseCase<TwoFaVerificationParams, Boolean> {

    override suspend fun getResult(params: TwoFaVerificationParams): Result<Boolean> {
        return twoFaRepository.verifyTwoFa(params)
    }
}
