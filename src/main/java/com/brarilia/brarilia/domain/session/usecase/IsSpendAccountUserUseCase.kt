/*
 * Wraps the session repository's spend-account check in a Success without consulting any feature
 * flag, so it can return false where IsSpendAccountEnabledUseCase returns true.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class IsSpendAccountUserUseCase(
    private val sessionRepository : SessionRepository
) : SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        return Result.Success(sessionRepository.isSpendAccountEnabled())
    }
}
