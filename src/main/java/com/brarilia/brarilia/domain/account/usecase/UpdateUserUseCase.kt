/*
 * Sends new user data to the account repository and, on success, stores the returned user in the
 * session so later session reads see the update.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

internal class UpdateUserUseCase(
    private val sessionRepository: SessionRepository,
    private val accountRepository: AccountRepository
) : ComplexUseCase<UserDataParams, UserEntity> {

    override suspend fun getResult(params: UserDataParams): Result<UserEntity> =
        accountRepository.updateUser(params).also { result ->
            if (result is Result.Success) {
                val user = result.data
                sessionRepository.setUser(user)
            }
        }
}
