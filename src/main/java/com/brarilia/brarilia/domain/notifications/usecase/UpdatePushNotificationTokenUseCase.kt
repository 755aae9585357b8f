/*
 * Stores a new push token and sends it to the account backend when a user session exists. It
 * returns the updated user, or an InternalError failure when there is no active session.
 */
package com.brarilia.brarilia.domain.notifications.usecase

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class UpdatePushNotificationTokenUseCase(
    private val accountRepository: AccountRepository,
    private val sessionRepository: SessionRepository
): ComplexUseCase<String, UserEntity> {
    override suspend fun getResult(params: String): Result<UserEntity> {
        // The token is saved locally before the session check, so it is kept even when the server
        // update is skipped.
        sessionRepository.setPushNotificationsToken(params)
        val isSessionActive = sessionRepository.isUserSessionActive()
        // Without an active session the account repository is never called.
        return if (!isSessionActive) Result.Failure(Error.InternalError())
        else accountRepository.updateUserNotificationToken(params)
    }
}
