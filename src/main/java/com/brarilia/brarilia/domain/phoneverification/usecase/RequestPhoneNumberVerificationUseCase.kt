/*
 * Registers a phone number for verification through the account repository and, on success, stores
 * the NUMBER_REGISTERED state and the returned user in the session.
 */
package com.brarilia.brarilia.domain.phoneverification.usecase

import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.phoneverification.entity.PhoneNumberVerificationState
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class RequestPhoneNumberVerificationUseCase(
    private val sessionRepository: SessionRepository,
    private val accountRepository: AccountRepository
) : ComplexUseCase<String, Boolean> {

    override suspend fun getResult(params: String): Result<Boolean> {
        return when (val result = accountRepository.requestPhoneVerification(params, false)) {
            is Result.Success -> {
                sessionRepository.setPhoneVerificationState(PhoneNumberVerificationState.NUMBER_REGISTERED)
                // The Result of setUser is returned, so a failure storing the user is reported
                // even though the request succeeded and the state was already saved.
                sessionRepository.setUser(result.data)
            }
            is Result.Failure -> result
        }
    }
}
