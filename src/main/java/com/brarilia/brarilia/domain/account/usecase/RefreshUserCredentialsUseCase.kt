/*
 * Refreshes the session's access credentials. It reads the stored credentials and sends their
 * refresh token to the account repository. It then copies the new access token, its expiry and
 * csrf into the stored object and saves that back to the session repository. A failure from either
 * repository is returned unchanged, and nothing is saved in that case.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

/**
 * Calls authentication API and refreshes user session credentials
 */
class RefreshUserCredentialsUseCase(
    private val sessionRepository: SessionRepository,
    private val accountRepository: AccountRepository
) : SimpleUseCase<AuthenticationCredentialsEntity> {

    override suspend fun getResult(): Result<AuthenticationCredentialsEntity> {
        return when (val userCredentialsResult = sessionRepository.getSessionCredentials()) {
            is Result.Failure -> userCredentialsResult
            is Result.Success -> {
                val initialCredentials = userCredentialsResult.data
                val refreshToken = userCredentialsResult.data.refresh
                // A null or blank refresh token fails here, before the account repository is
                // called.
                if (refreshToken.isNullOrBlank()) {
                    // We should have an existing refresh token by now, but in case that's not the case return an error result.
                    return Result.Failure(Error.InternalError(message = "There's no user session!"))
                }

                when (val updatedCredentialsResult = accountRepository.generateCredentials(refreshToken)) {
                    is Result.Failure -> updatedCredentialsResult
                    is Result.Success -> {
                        // Only access, accessExpiresAt and csrf are copied, so the stored refresh
                        // token and any other stored fields stay as they were.
                        val updatedCredentials = updatedCredentialsResult.data
                        // Update session repository credentials and return them
                        initialCredentials.access = updatedCredentials.access
                        initialCredentials.accessExpiresAt = updatedCredentials.accessExpiresAt
                        initialCredentials.csrf = updatedCredentials.csrf

                        // Save credentials
                        sessionRepository.setUserCredentials(initialCredentials)

                        // The value returned is the repository's response, not the merged object
                        // that was just saved.
                        updatedCredentialsResult
                    }
                }
            }
        }
    }
}
