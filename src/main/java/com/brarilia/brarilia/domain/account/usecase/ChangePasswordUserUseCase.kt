/*
 * Changes the user's password through the account repository and passes the result on unchanged.
 * The one exception is a server error with code 622, which becomes an internal error that carries
 * the expired-session state.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.repository.params.ChangePasswordParams
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.usecase.error.SessionErrorState

class ChangePasswordUserUseCase(
    private val accountRepository: AccountRepository
) : ComplexUseCase<ChangePasswordParams, Boolean> {

    override suspend fun getResult(params: ChangePasswordParams): Result<Boolean> {
        // Successes, non-server failures and server errors with any other code are returned as the
        // very same Result object.
        return when (val result = accountRepository.changePassword(params)) {
            is Result.Success -> result
            is Result.Failure -> when (result.error) {
                is Error.ServerError -> {
                    // Server code 622 is reported as an expired session
                    when (result.error.code) {
                        // The server error and its code are dropped here, and only the
                        // session-expired state reaches the caller.
                        622 -> Result.Failure(
                            Error.InternalError(
                                state = SessionErrorState.SessionExpired
                            )
                        )
                        else -> result
                    }
                }
                else -> result
            }
        }
    }
}
