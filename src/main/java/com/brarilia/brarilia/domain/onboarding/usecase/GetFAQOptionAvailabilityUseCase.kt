/*
 * Reports whether the FAQ option is available: a logged-in user who has purchased gets false, and
 * every other case, including a user that cannot be read, gets true.
 */
package com.brarilia.brarilia.domain.onboarding.usecase

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetFAQOptionAvailabilityUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<Boolean?> {
    override suspend fun getResult(): Result<Boolean?> {
        val user = sessionRepository.getUser()

        // Any non-Success from getUser is treated as having no logged-in user.
        return if (user is Result.Success<*>)
            Result.Success((user.data as UserEntity).let { it.hasPurchased.not()})
        else Result.Success(true)
    }
}
