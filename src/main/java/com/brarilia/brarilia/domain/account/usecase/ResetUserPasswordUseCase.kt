/*
 * Resets a user's password by handing the token and new password from ResetPasswordParams to the
 * repository.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.repository.params.ResetPasswordParams
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result

class ResetUserPasswordUseCase(private val accountRepository: AccountRepository) :
    ComplexUseCase<ResetPasswordParams, Boolean> {

    override suspend fun getResult(params: ResetPasswordParams): Result<Boolean> {
        // The repository result is returned as is, with no checks or error mapping.
        return accountRepository.resetPassword(params.authorizationToken, params.password)
    }
}
