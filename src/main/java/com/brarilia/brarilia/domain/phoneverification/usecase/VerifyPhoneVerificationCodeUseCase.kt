/*
 * Checks a phone verification code through the account repository and, only if that succeeds,
 * marks the session's phone verification as completed; failures pass through unchanged.
 */
package com.brarilia.brarilia.domain.phoneverification.usecase

import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.phoneverification.entity.PhoneNumberVerificationState
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class VerifyPhoneVerificationCodeUseCase(
    private val sessionRepository: SessionRepository,
    private val accountRepository: AccountRepository
) : ComplexUseCase<String, Boolean> {

    override suspend fun getResult(params: String): Result<Boolean> =
        when (val result = accountRepository.verifyPhoneNumber(params)) {
            is Result.Success -> {
                // Runs before success is returned, so callers reading the session afterwards see
                // verification completed; a failed check never changes it.
                sessionRepository.setPhoneVerificationState(PhoneNumberVerificationState.COMPLETED)
                result
            }
            is Result.Failure -> result
        }
}
