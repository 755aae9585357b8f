/*
 * Starts two-factor verification by passing the caller's viaCall flag to the repository and
 * returning its result unchanged, with no dispatcher switch or account check.
 */
package com.brarilia.brarilia.domain.twofaverification.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.twofaverification.entity.InitiateTwoFaEntity
import com.brarilia.brarilia.domain.twofaverification.repository.TwoFaRepository

class InitiateTwoFaUseCase(
    private val twoFaRepository: TwoFaRepository
) : ComplexUseCase<Boolean, InitiateTwoFaEntity> {

    override suspend fun getResult(viaCall: Boolean): Result<InitiateTwoFaEntity> {
        return twoFaRepository.initiateTwoFaVerification(viaCall = viaCall)
    }
}
