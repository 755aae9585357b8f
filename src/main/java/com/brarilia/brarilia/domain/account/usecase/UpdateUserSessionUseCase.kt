/*
 * Refreshes the session's user from the account repository and copies the stored guest user's
 * onboarding type and experiment id onto it before saving. Missing session credentials or a failed
 * user fetch end the call early.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class UpdateUserSessionUseCase(
    private val sessionRepository: SessionRepository,
    private val accountRepository: AccountRepository
) : SimpleUseCase<UserEntity> {

    override suspend fun getResult(): Result<UserEntity> {
        // The access token is read here only to check that credentials exist. It is not used
        // afterward.
        val accessToken = when (val result = sessionRepository.getSessionCredentials()) {
            is Result.Success -> result.data.access
            is Result.Failure -> return result
        }

        val userResult = accountRepository.getUserData()
        val user = when (userResult) {
            is Result.Success -> userResult.data
            is Result.Failure -> return userResult
        }

        // If no guest user can be read, the experiment fields keep the values from the fetched
        // user.
        when (val result = sessionRepository.getGuestUser()) {
            is Result.Success -> result.data.let { guestUser ->
                user.experiment = guestUser.onboardingType
                user.experimentId = guestUser.experimentId
            }
            else -> {}
        }

        sessionRepository.setUser(user)
        // This returns the original success wrapper, which holds the same user object changed
        // above.
        return userResult
    }
}
