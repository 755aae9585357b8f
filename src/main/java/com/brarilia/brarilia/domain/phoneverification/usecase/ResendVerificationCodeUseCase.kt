/*
 * Sends the verification request again for the phone of the user kept in the session, passing the
 * caller's Boolean through to the account repository and saving the user it returns.
 */
package com.brarilia.brarilia.domain.phoneverification.usecase

import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class ResendVerificationCodeUseCase(
    private val sessionRepository: SessionRepository,
    private val accountRepository: AccountRepository
) : ComplexUseCase<Boolean, Boolean> {

    override suspend fun getResult(params: Boolean): Result<Boolean> {
        return when (val userResult = sessionRepository.getUser()) {
            is Result.Success -> {
                val phone = userResult.data.phone
                // A null or blank phone stops here with an internal error, so the repository is
                // never called without a number.
                if (phone.isNullOrBlank()) {
                    Result.Failure(Error.InternalError(message = "Phone number not defined!"))
                } else {
                    // The verification state is left as it is; only the returned user is stored,
                    // and the Result of that store becomes this call's result.
                    when (val result = accountRepository.requestPhoneVerification(phone, params)) {
                        is Result.Success -> sessionRepository.setUser(result.data)
                        is Result.Failure -> result
                    }
                }
            }
            is Result.Failure -> userResult
        }
    }
}
