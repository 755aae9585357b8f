/*
 * Refreshes the signed-in user from the account repository and writes the fresh copy back into the
 * session store. It does this only when the session already holds a user; otherwise it returns an
 * internal error without calling the repository.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SyncUserUseCase(
    private val sessionRepository: SessionRepository,
    private val accountRepository: AccountRepository
) : SimpleUseCase<UserEntity> {

    override suspend fun getResult(): Result<UserEntity> {
        // We check whether a user is stored in the session
        sessionRepository.getUser().getDataOrNull()
            ?: return Result.Failure(Error.InternalError())

        // On success the fetched user replaces the session copy and the same response is returned.
        // A failure is passed on as is, and the session keeps its old user.
        return when (val response = accountRepository.getUserData()) {
            is Result.Success -> {
                val user = response.data
                sessionRepository.setUser(user)
                response
            }

            is Result.Failure -> response
        }
    }
}
